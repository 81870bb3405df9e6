/*
 * Fetches article content for AdvertorialDetailsActivity and renders it. onStart shows the loading
 * state, and success parses the body into the activity's newsContent and loads its HTML into
 * webView. A parse failure or a null result is routed through onFailure, which shows the
 * no-network state and a toast.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.utils.ToastUtils;

class NewsContentCallback extends RequestCallBack<String> {
    final AdvertorialDetailsActivity activity;

    NewsContentCallback(final AdvertorialDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        this.activity.showLoadingOrNoNetwork(false);
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
    }

    @Override
    public void onStart() {
        this.activity.showLoadingOrNoNetwork(true);
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.activity.hideNoDataLayout();
        try {
            this.activity.newsContent = JSONObject.parseObject((String)responseInfo.result, NewsContent.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Passes a null exception, which is acceptable because onFailure reads neither of its
            // arguments.
            this.onFailure(null, ex.getMessage());
            return;
        }
        if (this.activity.newsContent == null) {
            this.onFailure(null, null);
            return;
        }
        // Loads the content as UTF-8 HTML with no base URL and no history URL.
        this.activity.webView.loadDataWithBaseURL((String)null, this.activity.newsContent.getContent(), "text/html", "utf-8", (String)null);
    }
}
