/*
 * Serves a list of ImageViews as ViewPager pages, adding each view to the container and removing
 * it again, and using the view itself as the page key.
 */
package com.norrano.news.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageListPagerAdapter extends PagerAdapter{

	private List<ImageView> images;

	public ImageListPagerAdapter(List<ImageView> images) {
		super();
		this.images = images;
	}
	
	@Override
	public int getCount() {
		// A null list counts as no pages.
		if(images == null || images.isEmpty()){
			return 0;
		}else {
			return images.size();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		//容错处理
		if(position >= images.size()){
			// A position past the end falls back to the last image; with 3 images, position 5 uses
			// index 2.
			position = images.size()-1;
		}
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container,
			int position, Object object) {
		//容错处理
		if(position >= images.size()){
			position = images.size()-1;
		}
		container.removeView(images.get(position));
		
	}


	@Override
	public boolean isViewFromObject(View v, Object object) {
		return v==object;
	}
}
