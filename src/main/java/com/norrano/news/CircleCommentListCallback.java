/*
 * Loads one page of comments for a circle post and merges it into CircleDetailActivity's shared
 * comments list. The list holds hot comments first, then normal ones, and
 * forumReplyHelper.hotCommentCount tells where the hot section ends. A refresh clears the list,
 * refills it with the hot comments and then appends the page; a non-refresh call only appends. A
 * failed request or an empty page steps the activity's page counter back by one.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.CommentAdapter;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.utils.ToastUtils;

import java.util.ArrayList;

class CircleCommentListCallback extends RequestCallBack<String> {
    final CircleDetailActivity circleDetailActivity;
    final boolean isRefresh;

    CircleCommentListCallback(CircleDetailActivity tempCircleDetailActivity, boolean isRefresh) {
        this.circleDetailActivity = tempCircleDetailActivity;
        this.isRefresh = isRefresh;
    }

    public void onFailure(HttpException httpexception, String s) {
        circleDetailActivity.page--;
        circleDetailActivity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showText(circleDetailActivity.getResources().getString(R.string.refresh_error));
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        CommmentList commmentList = null;
        try {
            commmentList = JSONObject.parseObject(result, CommmentList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (commmentList != null && "0".equals(commmentList.getError())) {
            if (circleDetailActivity.comments == null) {
                circleDetailActivity.comments = new ArrayList<>();
            }

            // Hot comments are replaced only on refresh; later pages leave the head of the list
            // untouched.
            if (isRefresh) {
                circleDetailActivity.comments.clear();
                circleDetailActivity.comments.addAll(commmentList.getHot_comment_list());
            }

            // An empty comment_list returns early after page is decremented. On refresh the
            // adapter still learns the new hot count, so the list shows just the hot comments.
            if (commmentList.getComment_list().size() == 0) {
                circleDetailActivity.page--;
                if (isRefresh && circleDetailActivity.forumReplyHelper != null) {
                    circleDetailActivity.forumReplyHelper.hotCommentCount = commmentList.getHot_comment_list().size();
                    circleDetailActivity.forumReplyHelper.notifyDataSetChanged();
                }
                circleDetailActivity.swipeRefreshLayout.setRefreshing(false);
                return;
            }

            circleDetailActivity.comments.addAll(commmentList.getComment_list());
            // With no adapter yet, one is created over the shared list and given the hot count,
            // e.g. 3 hot plus 20 normal comments give a 23-entry list with hotCommentCount 3.
            if (circleDetailActivity.forumReplyHelper == null) {
                circleDetailActivity.forumReplyHelper = new CommentAdapter(circleDetailActivity.comments, circleDetailActivity.activity, circleDetailActivity.handler, circleDetailActivity.forumContent.getUserId(), circleDetailActivity.listView);
                circleDetailActivity.forumReplyHelper.hotCommentCount = commmentList.getHot_comment_list().size();
                circleDetailActivity.swipeRefreshLayout.setRefreshing(false);
            } else {
                // Only a refresh resets hotCommentCount; an appended page keeps the earlier count
                // because hot comments stay at the head of the list.
                if (isRefresh) circleDetailActivity.forumReplyHelper.hotCommentCount =  commmentList.getHot_comment_list().size() ;
                circleDetailActivity.forumReplyHelper.notifyDataSetChanged();
            }
        } else {
            // Also reached when parsing threw, since commmentList then stays null.
            ToastUtils.showText("加载评论失败 , 请稍候重试");
        }

        circleDetailActivity.swipeRefreshLayout.setRefreshing(false);
    }

}
