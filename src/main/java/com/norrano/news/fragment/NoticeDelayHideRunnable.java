/*
 * Hides the notice bar; NoticeShowRunnable posts this 2 s after showing a delayed notice.
 */
package com.norrano.news.fragment;

import android.view.View;

class NoticeDelayHideRunnable implements Runnable {
    final NoticeShowRunnable parent;
    NoticeDelayHideRunnable(NoticeShowRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.fragment.noticeLayout.setVisibility(View.GONE);
    }
}
