/*
 * Request callback that discards the outcome: the failure and success handlers are both empty, so
 * the response is neither read nor shown.
 */
package com.norrano.news.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmptyCallback extends RequestCallBack<String> {

	final ArticleFragment fragment;

	EmptyCallback(ArticleFragment fragment1) {
		fragment = fragment1;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
	}
}
