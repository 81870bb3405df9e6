package com.norrano.news.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the thread's scroll view closes the share hint popup; the touch itself goes on to
 * the scroll view.
 */
class PopTouchListener implements View.OnTouchListener {

	final ForumDetailFragment fragment;

	PopTouchListener(ForumDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			fragment.dismissPop();
		}
		return false;
	}
}
