/*
 * HTTP callback for the version check: it parses the JSON result, compares the server's version
 * code with the current one, and posts the outcome as a Message to the given handler. A failed
 * request posts nothing and shows a toast only when showToast is set.
 */
package com.norrano.news.utils;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.AppVersion;

final class VersionRequestCallback extends RequestCallBack<String> {
	final boolean showToast;
	final int currentVersionCode;
	final Handler handler;
	
	VersionRequestCallback(boolean showToast,int currentVersionCode,Handler handler){
		this.showToast = showToast;
		this.currentVersionCode = currentVersionCode;
		this.handler = handler;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		// 请求失败时是否提示用户
		if (showToast) {
			ToastUtils
					.showText(AppApplication.getApp().getString(R.string.appfileutils_ycnoupdate));
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		final JsonResult jsonResult = JsonResult
				.parseJsonObject(responseInfo.result);
		final Message message = new Message();
		// Message codes: -1 when the result reports an error or its data can't be parsed, 0 with
		// the AppVersion in obj when newer, 1 otherwise.
		if (jsonResult.noError()) {
			AppVersion newVersion = null;
			try {
				newVersion = JSONObject.parseObject(jsonResult.getData(),
						AppVersion.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (newVersion == null) {
				message.what = -1;
			} else if (newVersion.getVersionCode() > currentVersionCode) {
				message.obj = newVersion;
				message.what = 0;
			} else {
				message.what = 1;
			}
		} else {
			message.what = -1;
		}
		handler.sendMessage(message);
	}
}
