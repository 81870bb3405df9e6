/*
 * Applies a stored like state to the circle detail screen. State "0" shows the pressed thumb
 * drawable on newsZanView and sets laudState to "0". State "1", any other value, failures and the
 * list form of onSuccess change nothing.
 */
package com.norrano.news;

import android.graphics.drawable.Drawable;

import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class CircleDetailLikeStatusCallback implements DatabaseManager.DataCallback {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailLikeStatusCallback(CircleDetailActivity circleDetailActivity) {
        this.circleDetailActivity = circleDetailActivity;
    }

    @Override
    public void onSuccess(String state) {
        if ("0".equals(state)) {
            // Bounds are set because setCompoundDrawables draws the drawable at its own bounds
            // rather than sizing it.
            Drawable pressedDrawable = AppApplication.getApp().getResources().getDrawable(com.norrano.news.R.drawable.good_news_pressed);
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            circleDetailActivity.newsZanView.setCompoundDrawables(pressedDrawable, null, null, null);
            circleDetailActivity.laudState = "0";
        } else if ("1".equals(state)) {

        }
    }

    @Override
    public void onFail(Exception exception) {

    }

    @Override
    public void onSuccess(List<SaveBean> arrayList) {

    }

}
