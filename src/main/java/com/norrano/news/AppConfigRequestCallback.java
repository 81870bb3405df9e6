/*
 * Stores the app configuration fetched at launch. When JsonResult reports no error, the raw
 * response is committed under APP_CONFIG_KEY before the data is parsed, so it is kept even if
 * parsing fails. The data is then parsed into APPConfig, and its two flags are committed under
 * IS_HUTUI_KEY and IS_UPGRADE_KEY. A network failure changes nothing.
 */
package com.norrano.news;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.APPConfig;
import com.norrano.news.common.AppConstants;

class AppConfigRequestCallback extends RequestCallBack<String> {

	final LunchActivity1 activity;

	AppConfigRequestCallback(LunchActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg) {
		JsonResult result = JsonResult.parseJsonObject(arg.result);
		if (result.noError()) {
			SharedPreferences sp = AppApplication.getApp().getAppConfigFile();
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(AppConstants.APP_CONFIG_KEY, arg.result);
			editor.commit();
			APPConfig config = null;
			try {
				config = JSON.parseObject(result.getData(), APPConfig.class);
			} catch (JSONException e) {
				// malformed data leaves config null
			}
			if (config != null) {
				editor.putBoolean(AppConstants.IS_HUTUI_KEY,
						config.isApphutui_control());
				editor.putBoolean(AppConstants.IS_UPGRADE_KEY,
						config.getIsUpgrade());
				// A second commit through the same editor; it runs only when parsing produced a
				// config.
				editor.commit();
			}
		}
	}

}
