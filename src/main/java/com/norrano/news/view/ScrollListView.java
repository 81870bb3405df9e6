package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list inside a ChildScrollView: it keeps the touch while it scrolls and, once back at its
 * top, hands the fling on to the parent (ScrollListViewScrollListener).
 */
public class ScrollListView extends ListView {

	int firstVisibleItem;
	boolean flingBlocked;
	int flingVelocity = 500;
	boolean isScrolling;
	long scrollStartTime;
	boolean scrolledAway;

	public ScrollListView(Context context) {
		super(context);
		post(new ScrollListViewRunnable(this));
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		post(new ScrollListViewRunnable(this));
	}

	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		post(new ScrollListViewRunnable(this));
	}

	/** How far the list is scrolled from its top, in pixels. */
	int getScrollYRange() {
		return computeVerticalScrollOffset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
