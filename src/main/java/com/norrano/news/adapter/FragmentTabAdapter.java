/*
 * Serves a fixed list of fragments to a ViewPager. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager treat every page as changed and rebuild its pages.
 */
package com.norrano.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter{
	private FragmentManager fm;
	/**
	 * Only the two-argument constructor sets this list, and getCount and getItem both read it.
	 */
	private ArrayList<Fragment> fragments;

	public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fm = fm;
		this.fragments = fragments;
		
	}

	public FragmentTabAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
		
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
	public int getItemPosition(Object object) {
		// Every item is reported as changed, so each notifyDataSetChanged rebuilds all pages.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
