/*
 * Handles the first full load of comments. onStart hides the error page and shows the loading
 * state. Success replaces the adapter's data and sets page to 1. A failed request, or a body that
 * cannot be extracted or parsed, ends with the error page shown.
 */
package com.norrano.news.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONArray;

class CommentsViewCallback extends RequestCallBack<String> {
	final CommentsView commentsView;

	CommentsViewCallback(CommentsView commentsView) {
		super();
		this.commentsView = commentsView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		commentsView.showErrorPage(false);
		commentsView.setLoadingVisible(true);

	}

	@Override
	public void onFailure(HttpException exception, String e) {
		commentsView.swipeRefreshLayout.setRefreshing(false);
		commentsView.showErrorPage(true);
		commentsView.setLoadingVisible(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONArray array = CommentsView.extractList(responseInfo.result);
		List<CommentsAdapter.CommentItem> dataList = null;
		int result = 0;
		// parseData runs only when extractList returned an array; dataList is assigned inside the
		// condition.
		if(array != null && (dataList = CommentsView.parseData(array, commentsView.myUserId, commentsView.nickName)) != null) {
			commentsView.adapter.getData().clear();
			commentsView.adapter.setData(dataList);
			commentsView.adapter.notifyDataSetChanged();
			// Marks one page as loaded, so follow-up page requests continue from 1.
			commentsView.page = 1;
			result = 1;
		}
		commentsView.swipeRefreshLayout.setRefreshing(false);
		commentsView.setLoadingVisible(false);
		// result stays 0 when the array or the parsed list is null; the error page then replaces
		// the hidden loading state.
		if(result == 0) {
			commentsView.showErrorPage(true);
		}
	}
}
