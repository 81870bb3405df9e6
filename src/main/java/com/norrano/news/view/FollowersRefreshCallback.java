/*
 * Handles a followers request that either refreshes the list or appends the next page, chosen by
 * isRefresh. A successful body is extracted and passed to FollowersView.parseData, which updates
 * the adapter list and page counter. A failure shows an error toast, and both paths stop the
 * swipe-refresh indicator.
 */
package com.norrano.news.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.adapter.FollowerAdapter;
import com.norrano.news.utils.ToastUtils;

import java.util.List;

import org.json.JSONArray;

class FollowersRefreshCallback extends RequestCallBack<String> {
	
	final FollowersView followersView;
	final boolean isRefresh;
	
	FollowersRefreshCallback(FollowersView followersView, boolean isRefresh) {
		this.followersView = followersView;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void onFailure(HttpException exception, String s) {
		followersView.swipeRefreshLayout.setRefreshing(false);
		ToastUtils.showText(followersView.getContext().getString(R.string.refresh_error));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONArray array = followersView.extractList(responseInfo.result);
		if(array != null) {
			List<FollowerAdapter.FollowerInfo> dataList = FollowersView.parseData(array);
			boolean isNotEmpty = false;
			boolean isEmpty = false;
			// Despite its name, isEmpty is set whenever parseData returned a list, empty or not;
			// isNotEmpty requires at least one item.
			if(dataList != null) {
				isEmpty = true;
			}
			if(dataList != null && dataList.size() > 0) {
				isNotEmpty = true;
			}
			if(isEmpty) {
				// A refresh clears the list and resets page to 0 first, so a refresh that returns
				// 20 items ends at page 1.
				if (isRefresh) {
					followersView.adapter.getData().clear();
					followersView.page = 0;
				}
				if(isNotEmpty) {
					followersView.adapter.getData().addAll(dataList);
					followersView.page++;
				}
				// A load-more that returns nothing leaves the adapter untouched.
				if(isRefresh || isNotEmpty ) {
					followersView.adapter.notifyDataSetChanged();
				}
			}
		}
		// A null array or list leaves data and page unchanged, but the indicator still stops.
		followersView.swipeRefreshLayout.setRefreshing(false);
	}
}
