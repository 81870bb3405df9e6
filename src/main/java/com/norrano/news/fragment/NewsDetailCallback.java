/*
 * Handles the article detail request for ArticleFragment. The load page shows on start, and a
 * failure falls back to the fragment's cached data. A response is cached and parsed into
 * newsContent, then either shown or turned into an error page.
 */
package com.norrano.news.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.utils.FileUtils;

class NewsDetailCallback extends RequestCallBack<String> {

	final ArticleFragment fragment;

	NewsDetailCallback(ArticleFragment fragment1) {
		fragment = fragment1;
	}

	@Override
	public void onStart() {
		fragment.loadView.showLoadPage();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A detached or removing fragment ignores the failure, so no UI is touched after it
		// leaves.
		if (fragment.getActivity() == null || fragment.isRemoving()) {
			return;
		} else {
			fragment.loadCachedData();
			return;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The raw body is saved before parsing, error responses included. Its key is the show
		// endpoint string followed directly by the article id. Without newsEntity nothing is
		// cached.
		if (fragment.newsEntity != null) {
			FileUtils.saveData((new StringBuilder(
					"http://api.news-service.example/api/show").append(
					fragment.newsEntity.getArticle_id()).toString()),
					((String) responseInfo.result));
		}
		fragment.hideLoading();
		com.norrano.news.base.JsonResult jsonResult = JsonResult
				.parseJsonObject(responseInfo.result);
		// This fragment's article, read by the detail handlers.
		fragment.newsContent = NewsContent.parseJsonObject(jsonResult);
		// getError() true means a usable article. Otherwise the page shows the server message, or
		// the generic data error when parsing gave null.
		if (fragment.newsContent != null && fragment.newsContent.getError()) {
			fragment.showContent();
		} else {
			String result = fragment.newsContent == null ? AppApplication.getApp()
					.getString(R.string.dataerror) : fragment.newsContent.getMessage();
			fragment.loadView.showErrorPage(result);
		}
	}
}
