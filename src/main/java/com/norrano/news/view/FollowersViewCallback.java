/*
 * Handles the first full load of followers. onStart hides the error page and shows loading.
 * Success replaces the adapter's data and sets page to 1. A failed request, or a body that cannot
 * be extracted or parsed, ends with the error page shown.
 */
package com.norrano.news.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.FollowerAdapter;

import java.util.List;

import org.json.JSONArray;

class FollowersViewCallback extends RequestCallBack<String> {

	final FollowersView followersView;

	FollowersViewCallback(FollowersView followersView) {
		this.followersView = followersView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		followersView.showErrorPage(false);
		followersView.setLoadingVisible(true);
	}

	@Override
	public void onFailure(HttpException exception, String s) {
		followersView.swipeRefreshLayout.setRefreshing(false);
		followersView.showErrorPage(true);
		followersView.setLoadingVisible(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		boolean result = false;
		JSONArray array = followersView.extractList(responseInfo.result);
		// parseData runs only when extractList found an array.
		if(array != null) {
			List<FollowerAdapter.FollowerInfo> dataList = FollowersView.parseData(array);
			if(dataList != null) {
				followersView.adapter.getData().clear();
				followersView.adapter.setData(dataList);
				followersView.adapter.notifyDataSetChanged();
				// Marks one page as loaded, so later page requests continue from 1.
				followersView.page = 1;
				result = true;
			}
		}
		followersView.swipeRefreshLayout.setRefreshing(false);
		followersView.setLoadingVisible(false);
		// result stays false when either step returned null; the error page then shows after the
		// loading state is hidden.
		if(!result) {
			followersView.showErrorPage(true);
		}
	}

}
