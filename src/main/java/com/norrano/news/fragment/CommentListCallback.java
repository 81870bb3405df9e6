/*
 * Handles the first comment request: it shows the loading page, then either the error page or the
 * filled list.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.CommentAdapter3;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.cache.UiCallback;

import java.util.ArrayList;

class CommentListCallback extends RequestCallBack<String> {

    final CommentFragment2 fragment;

    CommentListCallback(CommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadView.showLoadPage();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        fragment.loadView.showErrorPage();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // Set before parsing, so a malformed or error response still counts as loaded and no later
        // visible hint reloads; only the error page's retry does.
        fragment.loaded = true;
        CommmentList commentList = null;
        try {
            commentList = JSONObject.parseObject(arg0.result, CommmentList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The server reports success with error code "0"; any other code, or JSON that does not
        // parse, shows the error page.
        if (commentList == null || !"0".equals(commentList.getError())) {
            fragment.loadView.showErrorPage();
        } else {
            if (fragment.comments == null) {
                fragment.comments = new ArrayList<>();
            }
            fragment.comments.addAll(commentList.getHot_comment_list());//热门评论在前
            fragment.comments.addAll(commentList.getComment_list());
            fragment.adapter = new CommentAdapter3(fragment.comments, fragment.activity, ((UiCallback) fragment.activity).getHandler());
            // hotCount marks where the hot comments end: 2 hot and 10 regular give hot rows at
            // indexes 0-1 and regular rows at 2-11.
            fragment.adapter.hotCount = commentList.getHot_comment_list().size();
            fragment.listView.setAdapter(fragment.adapter);
            if (fragment.scrollAfterLoad) {
                // Jumps past the hot block to the first regular comment.
                fragment.listView.setSelection(fragment.adapter.hotCount);
            }
            fragment.refreshLayout.setRefreshing(false);
            fragment.loadView.showSuccess();
        }
    }

}
