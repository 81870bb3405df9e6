/*
 * Handles the server reply to a laud request for one comment and, on success, makes the laud
 * persist locally.
 */
package com.norrano.news.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.Comment;
import com.norrano.news.cache2.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

class LaudCallback extends RequestCallBack<String> {
    final CommentAdapter3 adapter;
    final Comment comment;

    LaudCallback(CommentAdapter3 adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onFailure(HttpException e, String msg) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        String error = "";
        try {
            JSONObject object = new JSONObject(result);
            // getString throws when the reply is not JSON or has no error key; both cases fall to
            // "1", so nothing is recorded.
            error = object.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
            error = "1";
        }
// 服务器返回成功时，在数据库中记录该用户已经点过该评论的赞
        if (error.equals("0")) {
            DatabaseManager manager = DatabaseManager.getInstance();
            // The id inserted here is what hasCommentLaud checks on the next bind.
            String sql = "insert into " + adapter.laudTableName + " values (" + comment.getId()
                    + ")";
            manager.changeData(adapter.context, sql);
            // Brings the model count up to the number the row already shows, so a rebind keeps it.
            int laudnum = Integer.valueOf(comment.getLaud());
            laudnum += 1;
            comment.setLaud(laudnum + "");
        }

    }
}
