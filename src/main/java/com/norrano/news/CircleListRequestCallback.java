/*
 * Loads one page of circle posts into CircleActivity's forumEntities list and its
 * ForumListAdapter. onStart and onFailure report through showLoadState with codes 2 and 0. A
 * response that fails to parse, has an error other than "0", or has no posts reports code 1 with a
 * message. A refresh clears the list before appending; other calls append. The adapter is created
 * and attached when data first arrives and is only notified after that.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.ForumListAdapter;
import com.norrano.news.bean.ForumList;

import java.util.ArrayList;

class CircleListRequestCallback extends RequestCallBack<String> {
    final CircleActivity circleActivity;
    final boolean isRefresh;

    CircleListRequestCallback(CircleActivity circleActivity, boolean isRefresh) {
        this.circleActivity = circleActivity;
        this.isRefresh = isRefresh;
    }

    public void onStart() {
        circleActivity.showLoadState(2, "");
    }

    public void onFailure(HttpException httpexception, String s) {
        circleActivity.showLoadState(0, "");
        circleActivity.swipeRefreshLayout.setRefreshing(false);
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        ForumList forumList = null;
        try {
            forumList = JSONObject.parseObject(result, ForumList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (forumList == null || !"0".equals(forumList.getError()) || forumList.getNewsList() == null || forumList.getNewsList().size() == 0) {
            // The message depends on what is already shown: an empty first load shows 还没有人发帖哦,
            // while an empty page after 20 loaded posts shows 数据解析错误.
            if (circleActivity.forumEntities == null || circleActivity.forumEntities.size() == 0) {
                circleActivity.showLoadState(1, "还没有人发帖哦");
            } else {
                circleActivity.showLoadState(1, "数据解析错误");
            }
        } else {
            if (circleActivity.forumEntities == null) {
                circleActivity.forumEntities = new ArrayList<>();
            }
            if (isRefresh) {
                circleActivity.forumEntities.clear();
            }
            circleActivity.forumEntities.addAll(forumList.getNewsList());
            // The adapter wraps the same forumEntities list, so later pages only need
            // notifyDataSetChanged.
            if (circleActivity.adapter == null) {
                //论坛数据适配器
                circleActivity.adapter = new ForumListAdapter(circleActivity.forumEntities, circleActivity.activity);
                circleActivity.listView.setAdapter(circleActivity.adapter);
            } else {
                circleActivity.adapter.notifyDataSetChanged();
            }
        }
        // The refresh spinner is stopped on every success path, including the error branch above.
        circleActivity.swipeRefreshLayout.setRefreshing(false);
    }
}
