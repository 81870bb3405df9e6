/*
 * Request callback for FeedbackActivity that ignores every outcome: onStart only calls super, and
 * success and failure have empty bodies, so the result never reaches the UI.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FeedbackIgnoreCallback extends RequestCallBack<String>{
final FeedbackActivity activity;
FeedbackIgnoreCallback(FeedbackActivity activity){
	super();
	this.activity = activity;
}

@Override
public void onStart() {
	super.onStart();
}

@Override
public void onSuccess(ResponseInfo<String> responseInfo) {
}

@Override
public void onFailure(HttpException error, String msg) {}
}
