/*
 * Handles the responses for pull-to-refresh and for the next page. It edits the fragment's
 * existing comments list and adapter in place instead of building new ones, and every path stops
 * the refresh spinner.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.utils.ToastUtils;

import java.util.ArrayList;

class CommentRefreshCallback2 extends RequestCallBack<String> {

    final CommentFragment2 fragment;
    /**
     * True for pull-to-refresh (page 1, replace the list), false for a scroll-triggered next page
     * (append to it).
     */
    final boolean refresh;

    CommentRefreshCallback2(CommentFragment2 fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A failed request leaves the list as it was and only reports the error.
        fragment.refreshLayout.setRefreshing(false);
        ToastUtils.showText(AppApplication.getApp().getString(R.string.refresh_error));
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        CommmentList commentList = null;
        try {
            commentList = JSONObject.parseObject(arg0.result, CommmentList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (commentList == null || !"0".equals(commentList.getError())) {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.circledetailactivity_fail));
        } else {
            if (fragment.comments == null)
                fragment.comments = new ArrayList<>();
            // A refresh keeps only the hot comments from the new response and resets hotCount;
            // this assumes the adapter already exists from the first load.
            if (refresh) {
                fragment.comments.clear();
                fragment.comments.addAll(commentList.getHot_comment_list());
                fragment.adapter.hotCount = commentList.getHot_comment_list().size();
            }
            // An empty page means there is nothing more to append, so the spinner is stopped and
            // the list is redrawn only if a refresh replaced it. The page number already moved on
            // is not stepped back.
            if (commentList.getComment_list().size() == 0) {
                if (refresh)
                    fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            // Regular comments are appended after what the list already holds, so from page 2 on
            // they follow the earlier pages.
            fragment.comments.addAll(commentList.getComment_list());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.refreshLayout.setRefreshing(false);
    }

}
