/*
 * A ViewPager that keeps a gesture once the finger has moved more than 20 px sideways from the
 * press point, and lets its parent intercept once the movement is mostly vertical.
 */
package com.norrano.news.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义 ViewPager
 * 控制滚动
 * 
 */

public class MallViewPager extends ViewPager {
	
	public MallViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MallViewPager(Context context) {
		super(context);
	}

	private float x;
	private float y;
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            x = ev.getX();
            y = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:

            float endX = ev.getX();
            float endY = ev.getY();
            float distanceX = x - endX;
            float distanceY = y - endY;
            // Horizontal travel is checked first: dx 25 with dy 40 keeps the gesture, while dx 10
            // with dy 40 releases it. Within 20 px on both axes nothing changes.
            if (distanceX > 20 || distanceX < -20) {
                requestDisallowInterceptTouchEvent(true);
            } else if (distanceY > 20 || distanceY < -20) {
                requestDisallowInterceptTouchEvent(false);
            }

            break;

        }
        return super.dispatchTouchEvent(ev);
    }

}
