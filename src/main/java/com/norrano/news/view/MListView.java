/*
 * A ListView that asks its ancestors not to intercept on every touch event it receives, so a
 * scrolling parent can't take over a gesture once it starts on the list.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 自定义 ListView
 * 
 */

public class MListView extends ListView {
	
	public MListView(Context context) {
		super(context);
	}
	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

}
