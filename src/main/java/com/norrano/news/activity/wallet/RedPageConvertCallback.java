/*
 * Drives the red-packet conversion request. It shows the progress dialog on start, dismisses it
 * with a fixed toast on failure, and on success posts RedPageConvertResponder after 500 ms.
 */
package com.norrano.news.activity.wallet;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.ActivityProgressDialog;

class RedPageConvertCallback extends RequestCallBack<String> {
	
	final RedPageConvert convert;
	final ActivityProgressDialog progressDialog;
	
	RedPageConvertCallback(RedPageConvert convertParam,ActivityProgressDialog dialog){
		convert=convertParam;
		progressDialog = dialog;
	}

	@Override
	public void onStart() {
		progressDialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		progressDialog.dismiss();
		ToastUtils.showText("请求服务器失败,请稍后重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		// The dialog is left showing here; the responder dismisses it when it runs.
		new Handler().postDelayed(new RedPageConvertResponder(this,response), 500);
	}

}
