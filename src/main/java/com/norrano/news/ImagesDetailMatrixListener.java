/*
 * Sets the global AppConstants.swipeBackEnabled whenever a PhotoView's display rect changes,
 * reading ImagesDetail's pager through the callback that created it. It is true only on page 0 and
 * when the rect's width exactly equals the screen width. A rect 1080 wide on a 1080-pixel screen
 * enables it; zoomed to 1620, it is disabled.
 */
package com.norrano.news;

import android.graphics.RectF;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 监听矩阵变化
 */
class ImagesDetailMatrixListener implements PhotoViewAttacher.OnMatrixChangedListener {
	final ImagesDetailCallback callback;

	ImagesDetailMatrixListener(ImagesDetailCallback callback){
		this.callback = callback;
	}
	@Override
	public void onMatrixChanged(RectF rect) {
		if (callback.detail.viewPager.getCurrentItem() == 0) {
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
