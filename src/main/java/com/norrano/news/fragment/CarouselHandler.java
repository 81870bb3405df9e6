/*
 * Moves the banner pager forward one page per message, jumping from the adapter's last position
 * back to position 0. CarouselTimerTask sends these messages every 5 s.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.adapter.NewsBannerAdapter;
import com.norrano.news.view.MyViewPager;

class CarouselHandler extends Handler {
    final NewsListFragment2 outer;
    final MyViewPager pager;
    final NewsBannerAdapter adapter;
    CarouselHandler(NewsListFragment2 fragment, MyViewPager pager, NewsBannerAdapter adapter) {
        super();
        this.outer = fragment;
        this.pager = pager;
        this.adapter = adapter;
    }
    @Override
    public void handleMessage(Message msg) {
        // The message content is not read, so any message sent to this handler advances the pager.
        if (pager.getCurrentItem()==adapter.getCount()-1) {
            pager.setCurrentItem(0);
        }else {
            pager.setCurrentItem(pager.getCurrentItem()+1);
        }
    }
}
