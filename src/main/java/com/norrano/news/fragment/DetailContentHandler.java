/*
 * Message handler that, on any message, asks ArticleFragment to reload its content after comparing
 * the fragment's previousTextSize with the global AppConstants.currentMode.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;

/**
 * Reloads the fragment's newsContent into its webView.
 */
final class DetailContentHandler extends Handler {
    final ArticleFragment detailFragment;

    DetailContentHandler(ArticleFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Equal and nonzero values skip the reload: 2 and 2 return early, while 1 and 2 reload.
        if (detailFragment.previousTextSize == AppConstants.currentMode) {
            if (detailFragment.previousTextSize != 0 || AppConstants.currentMode != 0) {
                return;
            } else {
                detailFragment.reloadContent();
            }
        }
        detailFragment.reloadContent();
    }
}
