package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.utils.ToastUtils;

/**
 * Deletes one of the user's articles; on success its row leaves the list.
 */
class MyArcriesDeleteCallback extends RequestCallBack<String> {
    final MyArcriesActivity activity;
    final ForumEntity forumEntity;

    MyArcriesDeleteCallback(MyArcriesActivity activity, ForumEntity forumEntity) {
        this.activity = activity;
        this.forumEntity = forumEntity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.makeText("网络异常,请稍后再试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject result = JSONObject.parseObject(responseInfo.result);
        if ("0".equals(result.getString("error"))) {
            this.activity.articles.remove(forumEntity);
            this.activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.makeText(result.getString("message"));
        }
    }
}
