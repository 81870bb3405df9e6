/*
 * Hides the notice bar; showNotice posts this 2 s after the bar appears.
 */
package com.norrano.news.fragment;

import android.view.View;

class NoticeHideRunnable implements Runnable {
    final NewsListFragment2 fragment;
    NoticeHideRunnable(NewsListFragment2 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.noticeLayout.setVisibility(View.GONE);
    }
}
