package com.norrano.news.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.Comment;
import com.norrano.news.cache2.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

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
        JSONObject jo = null;
        // Starts at "1" so a body that fails to parse, or has no "error" key, counts as a failure
        // and nothing is recorded.
        String errorCode = "1";
        try {
            jo = new JSONObject(responseInfo.result);
            errorCode = jo.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (errorCode.equals("0")) {
            try {
                // Records the comment id in the table named by commentKey. A non-numeric id is
                // logged and skipped, but the laud count is still raised below.
                long commentId = Long.parseLong(String.valueOf(comment.getId()).trim());
                String sql = "insert into " + actions.commentKey + " values (" + commentId + ")";
                DatabaseManager.getInstance().changeData(actions.context, sql);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Assumes getLaud() holds a decimal integer string, e.g. "12" becomes "13". A null or
            // non-numeric value throws here.
            int i = Integer.valueOf(comment.getLaud()) + 1;
            comment.setLaud("" + i);
        }
    }
}
