/*
 * Callback that BaseFragment.request passes with post for types 1, 5 and 9; it keeps the fragment
 * and type, forwards a failure to onError and the body to dispatchSuccess, and drops the exception
 * and message.
 */
package com.norrano.news.base;

import com.lidroid.xutils.exception.HttpException;
import com.norrano.news.callback.StringResultCallbackBase;

/**
 * 内部回调类
 * 
 */
class PostCallback extends StringResultCallbackBase {
	final BaseFragment fragment;
	final int requestType;

	PostCallback(BaseFragment fragment, int requestType) {
		this.fragment = fragment;
		this.requestType = requestType;
	}

	@Override
	public void onError(HttpException e, String strMsg) {
		fragment.onError(requestType);
	}

	@Override
	public void onSuccess(String result) {
		fragment.dispatchSuccess(result, requestType);
	}
}
