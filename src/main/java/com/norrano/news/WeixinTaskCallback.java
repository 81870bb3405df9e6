package com.norrano.news;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.MyTask;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;

class WeixinTaskCallback extends RequestCallBack<String>{
	
	final WeixinFocusOnActivity activity;
	
	WeixinTaskCallback(WeixinFocusOnActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.requestVerifyCode();
		MyTask myTask = null;
		try {
			myTask = JSON.parseObject(arg0.result,
					MyTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		UserInfo info = AppApplication.getApp().getUserInfo();
		if (myTask!=null && "0".equals(myTask.getError())) {
			if (myTask.getLevel() > Integer.valueOf(info.getLevel()).intValue()) {
				info.setLevel(String.valueOf(myTask.getLevel()));
				info.setMilitaryRank(AppConstants.MILITARY_RANKS[myTask.getLevel() - 1]);
				AppViewUtils.showUpgrade(activity.activity, info.getLevel());
			}
			info.setIntegral(myTask.getScore());
			info.setGold(String.valueOf(myTask.getGold()));
			PreferenceUtils.saveUserInfo(activity.getSharedPreferences("useInfo", Context.MODE_PRIVATE), info, null, false);
		}
		
	}

}
