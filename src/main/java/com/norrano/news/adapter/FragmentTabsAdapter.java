/*
 * Serves a fixed list of TabFragment pages to a ViewPager through FragmentPagerAdapter, which
 * calls getItem only when it holds no fragment yet for a position.
 */
package com.norrano.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norrano.news.fragment.TabFragment;

import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
	private List<TabFragment> fragments;

	
	/**
	 * This constructor leaves fragments null, and both getCount and getItem read that list.
	 */
	public FragmentTabsAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public FragmentTabsAdapter(FragmentManager fm, List<TabFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
 
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}


}
