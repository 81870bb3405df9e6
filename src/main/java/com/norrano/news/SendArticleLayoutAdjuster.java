/*
 * Sizes menuLayout to the gap between bottomView's lower edge and the bottom of the screen, then
 * sets bottomView's tag to true.
 */
package com.norrano.news;

import com.norrano.news.utils.ScreenUtils2;

class SendArticleLayoutAdjuster implements Runnable {
	final SendArticleActivity activity;

	SendArticleLayoutAdjuster(SendArticleActivity xactivity) {
		activity = xactivity;
	}
	public void run() {
		int[] location = new int[2];
		activity.bottomView.getLocationOnScreen(location);
		float bottomY = location[1] + activity.bottomView.getHeight();
		
		// Example: a 1920 px screen with bottomView at y 1000 and 100 px high gives bottomY 1100
		// and a height of 820.
		int keyboardH = (int) (ScreenUtils2.getHeightPixels() - bottomY);
		activity.menuLayout.getLayoutParams().height = keyboardH;
		activity.bottomView.setTag(true);
	}
}
