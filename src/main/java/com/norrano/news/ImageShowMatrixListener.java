/*
 * Sets the global AppConstants.swipeBackEnabled each time a PhotoView's display rect changes. It
 * is true only on page 0 and when the rect is exactly as wide as the screen. On a 1080-pixel
 * screen, a rect 1080 wide enables it and a zoomed rect 2160 wide disables it.
 */
package com.norrano.news;

import android.graphics.RectF;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageShowMatrixListener implements PhotoViewAttacher.OnMatrixChangedListener {
	final ImageShowActivity activity;

	ImageShowMatrixListener(ImageShowActivity activity){
		this.activity = activity;
	}
	@Override
	public void onMatrixChanged(RectF rect) {
		if (activity.viewPager.getCurrentItem() == 0) {
			// A float width is compared exactly with the screen width, so any difference, even a
			// fraction of a pixel, disables swipe-back.
			if (rect.width() - ScreenUtils2.getWidthPixels() == 0) {
				AppConstants.swipeBackEnabled = true;
			} else {
				AppConstants.swipeBackEnabled = false;
			}
		} else {
			AppConstants.swipeBackEnabled = false;
		}
	}
	
}
