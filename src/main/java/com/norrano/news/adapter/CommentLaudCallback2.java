package com.norrano.news.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.Comment;

/**
 * 评论点赞回调
 */
class CommentLaudCallback2 extends RequestCallBack<String> {

    final CommentAdapter2 actions;
    final Comment comment;

    CommentLaudCallback2(CommentAdapter2 actions, Comment comment) {
        this.actions = actions;
        this.comment = comment;
    }

    @Override
    public void onFailure(HttpException error, String arg1) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The like is recorded when tapped (CommentAdapter2.zanComment), so a row redrawn
        // before this answer already shows it.
    }
}
