package com.norrano.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.APPConfig;
import com.norrano.news.bean.App;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DownloadNotifier;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class WelcomeUpdateCallback extends RequestCallBack<String>{
	
	final Welcome welcome;
	
	WelcomeUpdateCallback(Welcome welcome){
		this.welcome = welcome;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showText(AppApplication.getApp().getString(R.string.appfileutils_installfail));
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		JsonResult result = JsonResult.parseJsonObject(arg0.result);
		if (result.noError()) {
			APPConfig config = null;
			try {
				config = JSON.parseObject(
						result.getData(), APPConfig.class);
			} catch (JSONException e) {
			}

			if (config != null) {
				App app = config.getTuiapp();

				if (!TextUtils.isEmpty(app.getApp_url())) {
					String url = app.getApp_url();
					String path = AppConstants.APK_DIR
							+ AppConstants.FILE_SEPARATOR
							+ url.substring(url
									.lastIndexOf("/") + 1);
					String name = TextUtils.isEmpty(app.getName()) ? url
							.substring(url
									.lastIndexOf("/") + 1)
							: app.getName();
					File file = new File(path);
					if (file.exists()) {
						FileUtils.installFile(file,
								AppApplication.getApp());
					} else {
						FileUtils.downloadRecFile(
								DownloadNotifier.installNotifyId, url, path,
								name);
					}
				}
			}
		}
	}

}
