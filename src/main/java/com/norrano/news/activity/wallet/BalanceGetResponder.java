/*
 * Runs from the delayed post in BalanceGetCallback. It closes the dialog and parses the response
 * through BalanceGet, then either updates the shared user's wallet money and the balance label or
 * shows the parse message as a toast.
 */
package com.norrano.news.activity.wallet;

import android.text.TextUtils;

import com.lidroid.xutils.http.ResponseInfo;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

class BalanceGetResponder implements Runnable{
	
	final BalanceGetCallback callback;
	final ResponseInfo response;
	
	BalanceGetResponder(BalanceGetCallback callbackParam, ResponseInfo responseParam){
		callback=callbackParam;
		response=responseParam;
	}

	@Override
	public void run() {
		callback.progressDialog.dismiss();
		// Parsing must come first, because success is judged by balanceGet.walletBalance as it
		// stands afterwards. The returned message goes to the success dialog or the toast.
		// Example: walletBalance "12" gives a label ending in "12.00元".
		String error=callback.balanceGet.parseExchangeResult((String)response.result);
		if(AppApplication.getApp().getUserInfo()!=null&&!TextUtils.isEmpty(callback.balanceGet.walletBalance)){
			AppApplication.getApp().getUserInfo().setWalletMoney(callback.balanceGet.walletBalance);
			callback.balanceGet.balanceCountView.setText("可提现余额为"+callback.balanceGet.walletBalance+".00元");
			callback.balanceGet.showSuccessDialog(error);
		}
		else{
			ToastUtils.makeText(error);
		}
	}

}
