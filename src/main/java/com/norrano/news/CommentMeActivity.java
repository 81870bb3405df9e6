/*
 * Hosts a CommentMeView that lists replies to the current user and forwards every activity result
 * to a ResultCallback, which initViews sets to the view's adapter. onDestroy calls unRegistBC on
 * the view before the activity is torn down.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.view.CommentMeView;

/**
 * 回复我的
 */
public class CommentMeActivity extends BaseActivity {

	private CommentMeView commentMeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_me);
		initViews();
	}

	private void initViews() {
		commentMeView = (CommentMeView) this.findViewById(R.id.commentMeView);
		// The adapter becomes the result callback, so results of screens it starts reach it.
		setCommentActivityResult(commentMeView.getCommentMeAdapter());
		TextView titleView = (TextView) this.findViewById(R.id.page_head_title);
		titleView.setText("我的回复");
	}

	@Override
	protected void onDestroy() {
		commentMeView.unRegistBC(this);
		super.onDestroy();
	}

	/**
	 * Null until set; while null, onActivityResult only calls super.
	 */
	private ResultCallback commentResultCallback;

	public interface ResultCallback {
		public void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (commentResultCallback != null) {
			commentResultCallback.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public CommentMeView getCommentMeView() {
		return commentMeView;
	}

	public void setCommentMeView(CommentMeView commentMeView) {
		this.commentMeView = commentMeView;
	}

	public ResultCallback getCommentActivityResult() {
		return commentResultCallback;
	}

	public void setCommentActivityResult(
			ResultCallback commentResultCallback) {
		this.commentResultCallback = commentResultCallback;
	}

}
