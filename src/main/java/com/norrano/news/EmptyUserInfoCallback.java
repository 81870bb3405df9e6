package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmptyUserInfoCallback extends RequestCallBack<String> {
	final UserInfoActivity activity;
	
	EmptyUserInfoCallback(UserInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		
	}

}
