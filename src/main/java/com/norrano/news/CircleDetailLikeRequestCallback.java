/*
 * Handles a like request for a circle post. onStart updates the screen before any response
 * arrives: it sets laudState to "0", shows the pressed thumb icon, adds one to the laud count and
 * appends the current user's nickname to the laud list. When the response's JSON error field is
 * "0", the post id and laudState are inserted as a row in the forum laud table. State "0" is the
 * value CircleDetailLikeStatusCallback treats as liked. Any other response, and any network
 * failure, shows a failure toast.
 */
package com.norrano.news;

import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CircleDetailLikeRequestCallback extends RequestCallBack<String> {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailLikeRequestCallback(CircleDetailActivity circleDetailActivity) {
        this.circleDetailActivity = circleDetailActivity;
    }

    @Override
    public void onStart() {
        circleDetailActivity.laudState = "0";
        Drawable pressedDrawable = AppApplication.getApp().getResources().getDrawable(com.norrano.news.R.drawable.good_news_pressed);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
        circleDetailActivity.newsZanView.setCompoundDrawables(pressedDrawable, null, null, null);

        try {
            // Example: laud "4" becomes "5". A non-numeric laud throws before setLaud, leaving
            // count, laud list and label unchanged.
            int i = Integer.parseInt(circleDetailActivity.forumContent.getLaud()) + 1;
            circleDetailActivity.forumContent.setLaud("" + i);
            String str2 = circleDetailActivity.forumContent.getLaudList();
            // An empty or null list starts with the nickname alone; otherwise the nickname follows
            // a comma, e.g. "a,b" becomes "a,b,me".
            if ("".equals(str2) || (str2 == null)) {
                circleDetailActivity.forumContent.setLaudList(AppApplication.getApp().getUserInfo().getNickname());
            } else {
                circleDetailActivity.forumContent.setLaudList(str2 + "," + AppApplication.getApp().getUserInfo().getNickname());
            }
            // The label joins list, "...", count and 人赞过, e.g. "a,b,me...5人赞过".
            circleDetailActivity.newsZanView.setText(circleDetailActivity.forumContent.getLaudList() + "..." + circleDetailActivity.forumContent.getLaud() + "人赞过");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
        ToastUtils.showText(AppApplication.getApp().getString(R.string.forumdetailfragment_czfail));
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String str = responseInfo.result;
        try {
            str = new JSONObject(str).getString("error");
        } catch (JSONException e) {
            // An unparsable body or a missing error field becomes "1", so it falls into the
            // failure toast below.
            str = "1";//设置错误
            e.printStackTrace();
        }

        if (str.equals("0")) {
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            // Both values go through sqlEscapeString, which quotes them and escapes embedded
            // quotes. The row is inserted positionally as (post id, laudState), so the table's
            // column order must match.
            String sql = "insert into " + DatabaseConfig.forumLaudTable + " values (" + DatabaseUtils.sqlEscapeString(String.valueOf(circleDetailActivity.forumContent.getId())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(circleDetailActivity.laudState)) + ")";
            databaseManager.changeData(AppApplication.getApp(), sql);
        } else {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.newsdetailfragment_ffnetworkfail));
        }
    }
}
