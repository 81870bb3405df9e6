/*
 * Routes the result of a news list request into the fragment. On start it shows a loading state.
 * On failure it falls back to the cached page. On success it saves page 1 as the offline copy and
 * passes the body to handleResponse, with a mode chosen from hasMarked and isRefresh.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.norrano.news.callback.StringResultCallbackBase;
import com.norrano.news.utils.LogUtils;

class NewsHttpCallback extends StringResultCallbackBase {
	final NewsListFragment2 fragment;
	final boolean isRefresh;

	NewsHttpCallback(NewsListFragment2 fragment, boolean isRefresh) {
		super();
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onStart() {

		// With nothing loaded yet, the full-page loading placeholder is shown; otherwise
		// MainActivity's top progress replaces its refresh image.
		if (fragment.newsList == null || fragment.newsList.size() == 0) {
			fragment.setFooterState(2, null);
		} else {
			fragment.mainActivity.refreshImage.setVisibility(View.INVISIBLE);
			fragment.mainActivity.topProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(HttpException error, String content) {
		LogUtils.log("appnavId--" + fragment.channelId);
		LogUtils.log("error--" + content);
		if (isRefresh) {
			// 加载缓存模式
			fragment.loadFromCache(4);
		} else {
			// 网络错误时的加载更多模式
			fragment.loadFromCache(5);
		}
		fragment.loading = false;
		fragment.swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onSuccess(String result) {
		LogUtils.log("result---" + result);
		if (fragment.page <= 1) {
			// Saved under the same key loadFromCache reads, since page 1 gives index 0.
			fragment.saveCache(com.norrano.news.common.ApiUrls.getNewsList(fragment.channelId, fragment.page - 1), result);
		}
		fragment.loading = false;
		fragment.swipeRefresh.setRefreshing(false);
		// hasMarked stays false until a MODE_INIT reply has been merged, so the first success
		// always replaces the list.
		if (!fragment.hasMarked) {
			// 初始加载
			fragment.handleResponse(result, 0);
		} else {
			if (isRefresh) {
				// 下拉模式
				fragment.handleResponse(result, 1);
			} else {
				// 加载下一页数据模式
				fragment.handleResponse(result, 2);
			}
		}
	}

}
