/*
 * Handles the server answer to a comment report: a network failure shows an error toast, and an
 * answer whose error field is "0" stores the reported text in the local report table and shows the
 * server's message.
 */
package com.norrano.news.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论举报回调
 */
class CommentReportCallback2 extends RequestCallBack<String> {

    final String content;
    final CommentAdapter2 actions;

    CommentReportCallback2(CommentAdapter2 actions, String content) {
        this.actions = actions;
        this.content = content;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.showText(actions.context.getResources().getString(R.string.net_error));
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        try {
            JSONObject jsonObject = new JSONObject(arg0.result);
            // A missing error field defaults to "1", so only an explicit "0" counts as success;
            // malformed JSON is only logged.
            String err = jsonObject.optString("error", "1");
            if (err.equals("0")) {
                // single quotes are doubled so the value stays inside the SQL literal
                String sql = "insert into " + DatabaseConfig.reportTable + " values('"
                        + String.valueOf(content).replace("'", "''") + "');";
                DatabaseManager.getInstance().changeData(actions.context, sql);
                // With no message field the fixed success text is shown.
                ToastUtils.makeText(jsonObject.optString("message", "举报成功"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
