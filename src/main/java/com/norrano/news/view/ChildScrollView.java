package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that holds an inner list or web view; the child hands it the rest of a fling.
 */
public class ChildScrollView extends ScrollView {

	public ChildScrollView(Context context) {
		super(context);
	}

	public ChildScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Flings with velocityY, its speed capped at maxVelocity. */
	public void fling(int velocityY, int maxVelocity) {
		int max = Math.abs(maxVelocity);
		fling(Math.max(-max, Math.min(max, velocityY)));
	}
}
