package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;

/**
 * Reloads the thread body when the text size chosen in the dialog differs from the one the
 * handler was made with.
 */
class RefreshHandler2 extends Handler {
    final ForumDetailFragment fragment;
    final int mode;

    RefreshHandler2(ForumDetailFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mode != AppConstants.currentMode && fragment.forumContent != null) {
            fragment.webView.loadDataWithBaseURL(null, fragment.forumContent.getWebContent(), "text/html", "utf-8", null);
        }
    }
}
