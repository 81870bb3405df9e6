/*
 * Applies a vote found in the local database to the fragment's vote counters. A stored "0" marks
 * an up vote and a stored "1" a down vote: each one highlights its icon, sets host.laudState so
 * that vote refuses a repeat vote, and shows the matching count one higher than the count in
 * forumContent. Any other value changes nothing, and the list callback and the failure callback do
 * nothing.
 */
package com.norrano.news.fragment;

import android.graphics.drawable.Drawable;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class LaudResultListener implements DatabaseManager.DataCallback {
    final ForumDetailFragment host;

    LaudResultListener(ForumDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String laud) {
        if ("0".equals(laud)) {
            Drawable p = AppApplication.getApp().getResources()
                    .getDrawable(R.drawable.good_news_pressed);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            p.setBounds(0, 0, p.getMinimumWidth(), p.getMinimumHeight());
            host.laudText.setCompoundDrawables(p, null, null, null);
            host.laudState = 0;
            if (host.forumContent != null) {
                // The server count is shown plus one, so a stored up vote with laud "41" displays
                // 42; a count that is not a number throws NumberFormatException.
                host.laudText.setText("" + (Integer.parseInt(host.forumContent.getLaud()) + 1));
                host.stampText.setText(host.forumContent.getStamp());
            }
        } else if ("1".equals(laud)) {
            Drawable p = AppApplication.getApp().getResources()
                    .getDrawable(R.drawable.bad_news_pressed);
            p.setBounds(0, 0, p.getMinimumWidth(), p.getMinimumHeight());
            host.stampText.setCompoundDrawables(p, null, null, null);
            host.laudState = 1;
            // Skipped while the thread content is still loading; only the icon and laudState
            // change then.
            if (host.forumContent != null) {
                host.laudText.setText(host.forumContent.getLaud());
                host.stampText.setText("" + (Integer.parseInt(host.forumContent.getStamp()) + 1));
            }
        }
    }

    @Override
    public void onSuccess(List<SaveBean> result) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
