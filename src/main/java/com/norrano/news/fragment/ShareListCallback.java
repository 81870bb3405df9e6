/*
 * Handles the HTTP response for the share list on ForumDetailFragment and writes the results
 * straight into that fragment's fields. The body is parsed into ShareGridBean and stored in
 * detailData. hasShares is then set. When there are entries, a ShareGridAdapter is attached to
 * shareGridView. Message 2 is sent to the fragment's handler whenever the list arrives, whether
 * empty or filled. A failed request shows a retry text instead.
 */
package com.norrano.news.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.adapter.ShareGridAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ShareGridBean;

class ShareListCallback extends RequestCallBack<String> {
    final ForumDetailFragment activity;
    ShareListCallback(ForumDetailFragment fragment){
        activity =fragment;
    }

    public void onFailure(HttpException e, String msg) {
        this.activity.showContent();
        this.activity.noShareText.setVisibility(View.VISIBLE);
        this.activity.noShareText.setText(AppApplication.getApp().getString(R.string.forumdetailfragment_flush));
        // Clicking the retry text runs requestShareInfo again through RetryClickListener.
        this.activity.noShareText.setOnClickListener(new RetryClickListener(this));
    }

    public void onStart() {
        // The loading state is shown before the request goes out, and showContent in onFailure
        // reverses it.
        this.activity.showLoading();
        super.onStart();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {

        try {
            // If parsing throws, detailData is cleared, and the checks below treat it as a failed
            // parse.
            activity.detailData = JSONObject.parseObject(responseInfo.result, ShareGridBean.class);
        } catch (Exception e) {
            activity.detailData = null;
            e.printStackTrace();
        }

        // An error field other than "0", a missing list or a failed parse sets hasShares to false
        // and is handled as a failure, without sending message 2.
        if ((activity.detailData == null) || (this.activity.detailData.getShare_list() == null) || (!this.activity.detailData.getError().equals("0"))) {
            activity.hasShares = false;
            onFailure(null, null);
            return;
        }

        if (this.activity.detailData.getShare_list().size() == 0) {
            activity.hasShares = false;
            // An empty list still sends message 2, so the handler runs with hasShares set to
            // false.
            activity.handler.sendEmptyMessage(2);
            return;
        }

        activity.shareGridView.setSelector(new ColorDrawable(0));

        // The adapter is attached, and message 2 sent, only when the fragment's activity field is
        // set. Otherwise hasShares keeps its previous value.
        if (this.activity.activity != null) {
            activity.bottomAdapter = new ShareGridAdapter(activity.activity, this.activity.detailData.getShare_list());
            activity.shareGridView.setAdapter(activity.bottomAdapter);
            activity.hasShares = true;
            activity.handler.sendEmptyMessage(2);

        }
    }
}
