/*
 * Serves a list of prepared Views as ViewPager pages: each page is added to the container when it
 * is created and removed when it is destroyed, and the View object itself identifies the page.
 */
package com.norrano.news.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter{

	private List<View> pages;

	public ViewListPagerAdapter(List<View> pages) {
		super();
		this.pages = pages;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero pages.
		if(pages == null || pages.isEmpty()){
			return 0;
		}else {
			return pages.size();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) { 
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container,
			int position, Object object) {
		container.removeView(pages.get(position));
		
	}

	@Override
	public boolean isViewFromObject(View v, Object object) {
		return v==object;
	}
}
