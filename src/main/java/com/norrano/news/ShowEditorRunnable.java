/*
 * Reveals only menuLayout of SendArticleActivity, leaving circleGrid as it is, unlike
 * ShowContentRunnable.
 */
package com.norrano.news;

import android.widget.LinearLayout;

class ShowEditorRunnable implements Runnable {
	final SendArticleActivity activity;

	ShowEditorRunnable(SendArticleActivity xactivity) {
		activity = xactivity;
	}

	public void run() {
		activity.menuLayout.setVisibility(LinearLayout.VISIBLE);
	}
}
