/*
 * Shows a progress dialog while the balance-withdrawal request runs. On failure it closes the
 * dialog at once and shows a fixed toast. On success it hands the response to BalanceGetResponder
 * after a 500 ms delay.
 */
package com.norrano.news.activity.wallet;

import android.os.Handler;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.ActivityProgressDialog;

class BalanceGetCallback extends RequestCallBack<String> {
	
	final BalanceGet balanceGet;
	final ActivityProgressDialog progressDialog;
	
	BalanceGetCallback(BalanceGet get,ActivityProgressDialog dialog){
		balanceGet=get;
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
		// The dialog stays up here and the responder dismisses it, so it shows for at least 500
		// ms. The Handler binds to the looper of the thread that calls onSuccess.
		new Handler().postDelayed(new BalanceGetResponder(this,response), 500);
	}

}
