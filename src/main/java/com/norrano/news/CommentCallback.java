/*
 * Handles the HTTP response for one page of comments in ImagesCommentActivity, either replacing
 * the activity's shared comments list (refresh) or appending to it (load more). onStart shows the
 * progress bar only when not refreshing and hides the reload text. onSuccess parses the body into
 * a JsonResult, then parses its data into a CommmentList whose items go into activity.comments
 * before the adapter is notified. Every completion path, whether failure, server error or success,
 * stops the refresh indicator and hides the progress bar.
 */
package com.norrano.news;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.utils.LogUtils;

class CommentCallback extends RequestCallBack<String>{
	final ImagesCommentActivity activity;
	/**
	 * True makes a success clear the existing comments first; false appends the new page after
	 * them.
	 */
	final boolean refresh;

	CommentCallback(ImagesCommentActivity activity, boolean refresh){
		super();
		this.activity = activity;
		this.refresh = refresh;
	}
	@Override
	public void onStart() {
		super.onStart();
		if(!refresh){
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		// Hidden at the start of every load so an earlier error or "no comment" message does not
		// stay visible while loading.
		activity.reloadView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.refreshLayout.setRefreshing(false);
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.reloadView.setVisibility(View.VISIBLE);
		activity.reloadView.setText(activity.getResources().getString(R.string.detail_refresh));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.log("arg0.result===" + responseInfo.result);
		JsonResult result = JsonResult.parseJsonObject(responseInfo.result);
		if (result.noError()) {
			// Stays null if parsing throws; the list and adapter are then left alone, but the
			// count and indicators below are still updated.
			CommmentList list = null;
			try {
				list = JSONObject.parseObject(result.getData(),
						CommmentList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (list != null) {
				if (refresh) {
					// Cleared just before addAll, so a refresh replaces the old comments instead
					// of duplicating them.
					activity.comments.clear();
				}
				activity.comments.addAll(list.getComment_list());
				// Checks the combined list, not the new page: 20 loaded comments plus an empty
				// next page still gives 20, so the message is not shown.
				if(activity.comments.size()==0){
					activity.reloadView.setVisibility(View.VISIBLE);
					activity.reloadView.setText(activity.getString(R.string.detail_no_comment));
				}
				// An empty load-more page skips notifying the adapter but still updates the count and
				// stops both indicators.
				if (list.getComment_list().size() == 0 && !refresh) {
					activity.commentCountView.setText(String.valueOf(activity.comments.size()));
					activity.refreshLayout.setRefreshing(false);
					activity.progressBar.setVisibility(View.INVISIBLE);
					return;
				}
				activity.adapter.notifyDataSetChanged();
			}
			// The count shown is the local list size, not a total reported by the server.
			activity.commentCountView.setText(String.valueOf(activity.comments.size()));
			activity.refreshLayout.setRefreshing(false);
			activity.progressBar.setVisibility(View.INVISIBLE);
		} else {
			// A server error stops the refresh indicator and progress bar and shows the message.
			activity.refreshLayout.setRefreshing(false);
			activity.progressBar.setVisibility(View.INVISIBLE);
			activity.reloadView.setVisibility(View.VISIBLE);
			activity.reloadView.setText(result.getMessage());
		}
	}
	
}
