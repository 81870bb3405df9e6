/*
 * Loads the forum post list for MyArcriesActivity and reports progress through updateLoadingState:
 * 2 at start, 1 on network failure and 3 after any reply. A reply with error "0" replaces articles
 * and installs a new MyForumAdapter on the list view.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.MyForumAdapter;
import com.norrano.news.bean.ForumList;

class MyArcriesListCallback extends RequestCallBack<String> {
    final MyArcriesActivity activity;

    MyArcriesListCallback(MyArcriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.updateLoadingState(2);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.updateLoadingState(1);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ForumList forumList = null;
        try {
            forumList = JSONObject.parseObject(responseInfo.result, ForumList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure or a non-"0" error keeps the old list and adapter, yet state 3 is still
        // set below.
        if (forumList != null && "0".equals(forumList.getError())) {
            this.activity.articles = forumList.getNewsList();
            this.activity.adapter = new MyForumAdapter(this.activity.articles, this.activity.activity, this.activity);
            this.activity.listView.setAdapter(this.activity.adapter);
        }
        this.activity.updateLoadingState(3);
    }
}
