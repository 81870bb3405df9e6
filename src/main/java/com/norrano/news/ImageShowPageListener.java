/*
 * Updates ImageShowActivity's page label and the global swipeBackEnabled flag each time a page is
 * selected; scroll callbacks do nothing.
 */
package com.norrano.news;

import android.support.v4.view.ViewPager;

import com.norrano.news.common.AppConstants;

class ImageShowPageListener implements ViewPager.OnPageChangeListener{
	final ImageShowActivity activity;

	ImageShowPageListener(ImageShowActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The label is 1-based: position 0 of 5 images reads "1/5".
		activity.pageNumberView.setText((position + 1) + "/" + activity.imageUrls.size());
		// Enabled only on the first page when the adapter's isGoBack() is true; any other page
		// disables it.
		if(position == 0 && activity.adapter.isGoBack()){
			AppConstants.swipeBackEnabled = true;
		}else{
			AppConstants.swipeBackEnabled = false;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
}
