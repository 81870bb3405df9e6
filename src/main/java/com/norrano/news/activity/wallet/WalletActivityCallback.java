/*
 * Handles the wallet-info response for WalletActivity. It parses the response into the activity's
 * walletInfo, copies entries into the UserInfo captured when the request was sent, and redraws the
 * balance label. A failure only shows a fixed toast.
 */
package com.norrano.news.activity.wallet;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.ToastUtils;

class WalletActivityCallback extends RequestCallBack<String> {
	
	final WalletActivity activity;
	final UserInfo userInfo;
	
	WalletActivityCallback(WalletActivity activityParam,UserInfo info){
		activity=activityParam;
		userInfo=info;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ToastUtils.showText("连接服务器失败,请稍后重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		activity.parseWalletInfo(response.result);
		if(userInfo!=null){
			// Index 0 goes to wallet money and index 1, the account_binde value, to contribution.
			// A short list stops at the first missing index, so an empty list changes neither.
			try {
				userInfo.setWalletMoney(activity.walletInfo.get(0));
				userInfo.setContribution(activity.walletInfo.get(1));
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		// Shows the stored wallet money, so after a failed parse the previous value is shown again
		// with ".00" appended.
		activity.moneyView.setText(userInfo.getWalletMoney()+".00");
	}

}
