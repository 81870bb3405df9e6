package com.norrano.news;

import android.view.View;

/**
 * The article screen's top-bar button once the page has loaded: scrolls the page that is showing
 * (web page or detail) back to its top.
 */
class ScrollTopListener implements View.OnClickListener {

	final WebToDetailsActivity activity;

	ScrollTopListener(WebToDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.viewPager.getCurrentItem() == 0) {
			activity.webFragment.scrollToTop();
		} else {
			activity.detailFragment.scrollToTop();
		}
	}
}
