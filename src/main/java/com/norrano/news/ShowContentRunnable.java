/*
 * Reveals both circleGrid and menuLayout of SendArticleActivity; ShowEditorRunnable differs only
 * in leaving circleGrid untouched.
 */
package com.norrano.news;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ShowContentRunnable implements Runnable {
	final SendArticleActivity activity;

	ShowContentRunnable(SendArticleActivity xactivity) {
		activity = xactivity;
	}

	public void run() {
		activity.circleGrid.setVisibility(RelativeLayout.VISIBLE);
		activity.menuLayout.setVisibility(LinearLayout.VISIBLE);
	}
}
