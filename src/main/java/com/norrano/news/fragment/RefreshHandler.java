/*
 * Handles the delayed MSG_REFRESH from refreshDelayed. With no items loaded it calls onRefresh;
 * otherwise it calls flushData, which also scrolls to the top. Other message codes do nothing.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final NewsListFragment2 fragment;
    RefreshHandler(NewsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == NewsListFragment2.MSG_REFRESH) {
            if (fragment.newsList == null || fragment.newsList.size() == 0) {
                fragment.onRefresh();
            } else {
                fragment.flushData();
            }

        }
    }
}
