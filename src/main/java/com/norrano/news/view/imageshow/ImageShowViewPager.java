package com.norrano.news.view.imageshow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The image pager: it does not take the touch from the current page's image while that image is
 * zoomed (the adapter sets mainImageView to the page shown).
 */
public class ImageShowViewPager extends ViewPager {

	public TouchImageView mainImageView;

	public ImageShowViewPager(Context context) {
		super(context);
	}

	public ImageShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mainImageView != null && mainImageView.isZoomed()) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
