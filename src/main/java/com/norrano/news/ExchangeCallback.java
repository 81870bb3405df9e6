/*
 * Handles the response to an exchange request made from ExGoodsActivity. On success it hides the
 * progress, keyboard and any dialog from AppViewUtils, then parses the body as a FormBean. With
 * error "0" and at least one exchange entry, it shows the success dialog and lowers the cached
 * user's gold. Otherwise it shows the bean's integral data as a toast.
 */
package com.norrano.news;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.FormBean;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class ExchangeCallback extends RequestCallBack<String> {
	final ExGoodsActivity activity;

	ExchangeCallback(ExGoodsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgress();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideProgress();
		ToastUtils.showText(activity.getResources().getString(
				R.string.advertorialdetailsactivity_network));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideProgress();
		activity.hideKeyboard();
		AppViewUtils.dismissDialog();

		FormBean bean = null;
		try {
			bean = JSONObject.parseObject(responseInfo.result, FormBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bean != null && bean.getError().equals("0")
				&& bean.getExchange() != null && bean.getExchange().size() != 0) {
			activity.showSuccessDialog();
			UserInfo temp = AppApplication.getApp().getUserInfo();
			// Only the first exchange entry is charged: gold "500" and integral 120 give "380".
			temp.setGold(""
					+ (Integer.parseInt(temp.getGold()) - bean.getExchange()
							.get(0).getIntegral()));
			// Writes the updated user back to the "useInfo" preferences so the lowered balance is
			// stored, not only held in memory.
			PreferenceUtils.saveUserInfo(
					activity.getSharedPreferences("useInfo", Context.MODE_PRIVATE), temp, null,
					false);
		} else {
			// When the body could not be parsed no message is shown; the progress and dialogs are
			// already hidden.
			if (bean != null) {
				ToastUtils.makeText(bean.getIntegral().getData());
			}
		}
	}
}
