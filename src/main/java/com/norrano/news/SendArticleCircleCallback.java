package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.CircleList;
import com.norrano.news.utils.ToastUtils;

/**
 * Fills the new-post screen's circle panel from the circle list request; an empty list leaves
 * the panel as it is.
 */
class SendArticleCircleCallback extends RequestCallBack<String> {
    final SendArticleActivity activity;

    SendArticleCircleCallback(SendArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.makeText("没有可用网络");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        CircleList circleList = JSONObject.parseObject(responseInfo.result, CircleList.class);
        if (circleList != null && "0".equals(circleList.getError()) && circleList.getList().size() > 0) {
            this.activity.showCircles(circleList.getList());
        }
    }
}
