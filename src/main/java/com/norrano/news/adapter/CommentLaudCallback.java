/*
 * Handles the server's reply to a comment laud POST sent by CommentAdapter. When the JSON "error"
 * field is "0", it adds the comment id to the adapter's laud table so later binds show it as
 * lauded, and it increments the laud count stored in the Comment.
 */
package com.norrano.news.adapter;

import android.database.DatabaseUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.Comment;
import com.norrano.news.cache2.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

class CommentLaudCallback extends RequestCallBack<String> {

	final CommentAdapter adapter;
	final Comment comment;

	CommentLaudCallback(CommentAdapter commentAdapter, Comment comment) {
		this.adapter = commentAdapter;
		this.comment = comment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> t) {
		// Defaults to "1" so that an unparseable reply counts as a failure.
		String error = "1";
		try {
			JSONObject jsonObject = new JSONObject(t.result);
			error = jsonObject.getString("error");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (error.equals("0")) {
			DatabaseManager manager = DatabaseManager.getInstance();
			String sql = "insert into " + adapter.userKey + " values ("
					+ DatabaseUtils.sqlEscapeString(String.valueOf(comment.getId())) + ")";
			manager.changeData(adapter.context, sql);
			// Updates only the model, because the adapter already raised the displayed count
			// before sending.
			int old = Integer.valueOf(comment.getLaud());
			comment.setLaud("" + ++old);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
