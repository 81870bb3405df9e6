/*
 * Handles refresh and follow-up loads of forum posts for MyArcriesActivity, merging non-empty
 * replies into the shared articles list and adapter. Both callbacks clear isRefresh and stop the
 * refresh spinner.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.MyForumAdapter;
import com.norrano.news.bean.ForumList;

class MyArcriesRefreshCallback extends RequestCallBack<String> {
    final MyArcriesActivity activity;

    MyArcriesRefreshCallback(MyArcriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.isRefresh = false;
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ForumList forumList = null;
        try {
            forumList = JSONObject.parseObject(responseInfo.result, ForumList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or missing list changes nothing, even on a refresh, so the current posts stay
        // visible.
        if (forumList != null && "0".equals(forumList.getError()) && forumList.getNewsList() != null && forumList.getNewsList().size() != 0) {
            if (this.activity.articles == null) {
                this.activity.articles = forumList.getNewsList();
            } else {
                // A refresh replaces the list, and otherwise posts are appended: with 10 posts and
                // a reply of 10, isRefresh leaves 10, else 20.
                if (this.activity.isRefresh) {
                    this.activity.articles.clear();
                }
                this.activity.articles.addAll(forumList.getNewsList());
            }
            // The adapter is built only on the first successful load; later loads just notify it.
            if (this.activity.adapter == null) {
                this.activity.adapter = new MyForumAdapter(this.activity.articles, this.activity.activity, this.activity);
                this.activity.listView.setAdapter(this.activity.adapter);
            } else {
                this.activity.adapter.notifyDataSetChanged();
            }
        }
        this.activity.isRefresh = false;
        this.activity.refreshLayout.setRefreshing(false);
    }
}
