/*
 * Shows a message in the fragment's notice bar, stops the swipe spinner, and schedules
 * NoticeDelayHideRunnable to hide the bar again 2 s later.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.view.View;

class NoticeShowRunnable implements Runnable {
    final NewsListFragment2 fragment;
    final String message;
    NoticeShowRunnable(NewsListFragment2 fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }
    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.noticeText.setText(message);
        fragment.noticeLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new NoticeDelayHideRunnable(this), 2000);
    }
}
