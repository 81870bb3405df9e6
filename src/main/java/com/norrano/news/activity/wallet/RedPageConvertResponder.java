/*
 * Closes the dialog and toasts the conversion message. If convert.walletBalance is non-empty after
 * the parse and a user is logged in, it stores that balance on the shared UserInfo and leaves the
 * screen.
 */
package com.norrano.news.activity.wallet;

import android.text.TextUtils;

import com.lidroid.xutils.http.ResponseInfo;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

class RedPageConvertResponder implements Runnable{
	
	final RedPageConvertCallback callback;
	final ResponseInfo response;
	
	RedPageConvertResponder(RedPageConvertCallback callbackParam, ResponseInfo responseParam){
		callback=callbackParam;
		response=responseParam;
	}

	@Override
	public void run() {
		callback.progressDialog.dismiss();
		ToastUtils.makeText(callback.convert.parseConvertResult((String)response.result));
		if(!TextUtils.isEmpty(callback.convert.walletBalance)&&AppApplication.getApp().getUserInfo()!=null){
			// WalletActivity.onStart reads this stored value, so the new balance appears there on
			// return.
			AppApplication.getApp().getUserInfo().setWalletMoney(callback.convert.walletBalance);
			callback.convert.onBackPressed();
		}
	}

}
