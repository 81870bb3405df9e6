package com.norrano.news.callback;

import com.lidroid.xutils.exception.HttpException;

/**
 * Callback of the app's HTTP layer (HttpManager2, RequestSender): the response body as a string,
 * or the error and its message. Start and progress are optional.
 */
public abstract class StringResultCallbackBase {

	public void onStart() {
	}

	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onError(HttpException error, String msg);

	public abstract void onSuccess(String result);
}
