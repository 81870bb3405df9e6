/*
 * Handler that settles the ArticleFragment's load view once the detail request has run. Message
 * codes other than 1 are ignored.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;

/**
 * On message 1, shows the article or a retry error depending on the fragment's newsContent.
 */
final class DetailStatusHandler extends Handler {
    final ArticleFragment detailFragment;

    DetailStatusHandler(ArticleFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // If the load view no longer exists, nothing happens.
                if (detailFragment.loadView != null) {
                    // Here getError() returning true marks a usable article, which is flagged
                    // pageFinished and shown. A null or failed newsContent gets the retry error
                    // page.
                    if (detailFragment.newsContent != null && detailFragment.newsContent.getError()) {
                        detailFragment.pageFinished = true;
                        detailFragment.loadView.showSuccess();
                    } else {
                        detailFragment.loadView.showErrorPage(AppApplication.getApp().getString(R.string.detail_refresh));
                    }
                }
                break;
        }

    }
}
