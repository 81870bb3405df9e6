/*
 * Applies a stored vote result to ArticleFragment's laud and stamp buttons. Text "0" marks a laud,
 * "1" marks a stamp, and any other text changes nothing. The list and failure callbacks are empty.
 */
package com.norrano.news.fragment;

import android.graphics.drawable.Drawable;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class LaudResultCallback
        implements DatabaseManager.DataCallback  {
    final ArticleFragment fragment;

    LaudResultCallback(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String text) {
        if ("0".equals(text)) {
            Drawable laudDrawable = AppApplication.getApp().getResources().getDrawable(R.drawable.good_news_pressed);
            laudDrawable.setBounds(0, 0, laudDrawable.getMinimumWidth(), laudDrawable.getMinimumHeight());
            fragment.praiseText.setCompoundDrawables(laudDrawable, null, null, null);
            // voteState records which button is pressed: 0 for laud, 1 for stamp.
            fragment.voteState = 0;
            if (fragment.newsContent != null) {
                // Shows the server count plus this vote: 1 + parseInt("12") gives 13, then + ""
                // makes "13". A non-numeric laud throws NumberFormatException.
                fragment.praiseText.setText(1 + Integer.parseInt(fragment.newsContent.getLaud()) + "");
                fragment.stampText.setText(fragment.newsContent.getStamp());
            }
        } else if ("1".equals(text)) {
            Drawable stampDrawable = AppApplication.getApp().getResources().getDrawable(R.drawable.bad_news_pressed);
            stampDrawable.setBounds(0, 0, stampDrawable.getMinimumWidth(), stampDrawable.getMinimumHeight());
            fragment.stampText.setCompoundDrawables(stampDrawable, null, null, null);
            fragment.voteState = 1;
            if (fragment.newsContent != null) {
                fragment.praiseText.setText(fragment.newsContent.getLaud());
                // Same arithmetic for the stamp count, while the laud count is shown unchanged.
                fragment.stampText.setText(1 + Integer.parseInt(fragment.newsContent.getStamp()) + "");
            }
        }
    }

    @Override
    public void onSuccess(List<SaveBean> list) {
    }

    @Override
    public void onFail(Exception e) {
    }
}
