/*
 * Feeds a ViewPager from a fixed list of fragments: the page count is the list size and page N is
 * list element N, so the list order is the page order.
 */
package com.norrano.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter{

	private List<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fm,
			List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	} 

	@Override
	public Fragment getItem(int position) {
 
		return fragments.get(position);
	}

	@Override
	public int getCount() {

		return fragments.size();
	}

}
