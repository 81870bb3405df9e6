/*
 * Handles a comments request that either refreshes the list or appends the next page, chosen by
 * isRefresh. A successful body goes through CommentsView.extractList and parseData, then the
 * adapter list and the view's page counter are updated. A failure shows an error toast. Both paths
 * stop the swipe-refresh indicator.
 */
package com.norrano.news.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.utils.ToastUtils;

import java.util.List;

import org.json.JSONArray;

class CommentsRefreshCallback extends RequestCallBack<String> {
	
	final CommentsView commentsView;
	final boolean isRefresh;
	
	CommentsRefreshCallback(CommentsView commentsView, boolean isRefresh) {
		super();
		this.commentsView = commentsView;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void onFailure(HttpException exception, String s) {
		// A load-more request clears loadingMore whether it succeeds or fails.
		if (!isRefresh) {
			commentsView.loadingMore = false;
		}
		commentsView.swipeRefreshLayout.setRefreshing(false);
		ToastUtils.showText(commentsView.getContext().getString(R.string.refresh_error));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (!isRefresh) {
			commentsView.loadingMore = false;
		}
		JSONArray array = CommentsView.extractList(responseInfo.result);
		if(array != null) {
			List<CommentsAdapter.CommentItem> dataList = CommentsView.parseData(array,  commentsView.myUserId, commentsView.nickName);
			// flag means parsing returned a list, even an empty one; flag1 means that list holds
			// at least one item.
			boolean flag = false;
			boolean flag1 = false;
			if(dataList != null) {
				flag = true;
			}
			if(dataList != null && dataList.size() > 0) {
				flag1 = true;
			}
			if(flag) {
				// A refresh clears the list and resets page to 0 before appending, so a refresh
				// that returns 10 items leaves page at 1, and a later load-more with 5 items takes
				// it to 2.
				if (isRefresh) {
					commentsView.adapter.getData().clear();
					commentsView.page = 0;
				}
				if(flag1) {
					commentsView.adapter.getData().addAll(dataList);
					commentsView.page++;
				}
				// A load-more that returns no items changes nothing, so no redraw is requested.
				if(isRefresh || flag1 ) {
					commentsView.adapter.notifyDataSetChanged();
				}
			}
		}
		// If extractList or parseData returns null, data and page stay as they were.
		commentsView.swipeRefreshLayout.setRefreshing(false);
	}
}
