/*
 * Follows the same flow as the balance request, but for account binding. It shows the progress
 * dialog on start, closes it with a fixed toast on failure, and posts NumberBoundResponder on
 * success.
 */
package com.norrano.news.activity.wallet;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.ActivityProgressDialog;

class NumberBoundCallback extends RequestCallBack<String> {
	
	final NumberBound bound;
	final ActivityProgressDialog progressDialog;
	
	NumberBoundCallback(NumberBound boundParam,ActivityProgressDialog dialog){
		bound=boundParam;
		progressDialog = dialog;
	}

	@Override
	public void onStart() {
		progressDialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		progressDialog.dismiss();
		ToastUtils.showText("连接服务器失败,请稍后重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		// The delay here is 5000 ms, so after a successful response the dialog stays visible for
		// five seconds before the result is shown.
		new Handler().postDelayed(new NumberBoundResponder(this,response), 5000);
	}

}
