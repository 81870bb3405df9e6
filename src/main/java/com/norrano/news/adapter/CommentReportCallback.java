/*
 * Handles the server's reply to a comment report POST. A success reply stores the comment id in
 * the local report table, and CommentAdapter checks that table to refuse a second report; a
 * success toast shows as well. Failure replies and network errors show a failure toast, while
 * malformed JSON only prints a stack trace.
 */
package com.norrano.news.adapter;

import android.database.DatabaseUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CommentReportCallback extends RequestCallBack<String> {

	final String commentId;
	final CommentAdapter adapter;

	CommentReportCallback(CommentAdapter commentAdapter, String commentId) {
		this.adapter = commentAdapter;
		this.commentId = commentId;
	}

	@Override
	public void onStart() {
		// The success toast shows only after the server confirms the report.
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		ToastUtils.showText("提交失败,请稍后重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> t) {
		try {
			JSONObject jsonObject = new JSONObject(t.result);
			// optString defaults to "1", so a missing error field counts as a failure.
			if (jsonObject.optString("error", "1").equals("0")) {
				// 服务器提示举报成功，则本地更新举报记录
				String sql = "insert into " + DatabaseConfig.reportTable + " values("
						+ DatabaseUtils.sqlEscapeString(commentId) + ");";
				DatabaseManager.getInstance().changeData(adapter.context, sql);
				ToastUtils.showText("提交成功");
			} else {
				ToastUtils.showText("提交失败,请稍后重试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
