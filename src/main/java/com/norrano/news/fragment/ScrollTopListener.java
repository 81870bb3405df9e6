package com.norrano.news.fragment;

import com.norrano.news.view.DetailScrollView;

/**
 * When the thread's scroll view is back at its top, the share hint popup is closed.
 */
class ScrollTopListener implements DetailScrollView.OnScrollTopListener {

	final ForumDetailFragment fragment;

	ScrollTopListener(ForumDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollTop() {
		fragment.dismissPop();
	}
}
