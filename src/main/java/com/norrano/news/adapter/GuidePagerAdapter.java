/*
 * Pages through a fixed list of prebuilt views in a ViewPager, using each view itself as its page
 * key. instantiateItem adds the view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the view again. A null or empty list gives zero pages.
 */
package com.norrano.news.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public GuidePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        if (views == null || views.isEmpty()) {
            return 0;
        }
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it is added only while its page is live and is
        // removed in destroyItem.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
