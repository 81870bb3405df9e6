/*
 * Keeps ImageShowActivity1's "n/total" page label current by writing position + 1 over the URL
 * count on each selected page, so position 2 of 4 reads "3/4"; scroll callbacks do nothing.
 */
package com.norrano.news;

import android.support.v4.view.ViewPager;

class ImageShowPageListener1 implements ViewPager.OnPageChangeListener{
	final ImageShowActivity1 activity;

	ImageShowPageListener1(ImageShowActivity1 activity){
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageNumberView.setText((position + 1) + "/" + activity.imageUrls.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
}
