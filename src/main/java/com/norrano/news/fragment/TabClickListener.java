package com.norrano.news.fragment;

import android.view.View;

/**
 * A channel tab click: shows that channel's page (page 0 of the pager is the wrap copy, so tab i
 * is page i + 1); onPageSelected then marks the tab.
 */
class TabClickListener implements View.OnClickListener {

	final ChannelPagerFragment fragment;

	TabClickListener(ChannelPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < fragment.tabContainer.getChildCount(); i++) {
			if (fragment.tabContainer.getChildAt(i) == v) {
				fragment.viewPager.setCurrentItem(i + 1);
				return;
			}
		}
	}
}
