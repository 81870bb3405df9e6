package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameUpdateCallback extends RequestCallBack<String>{

	final NicknameSaveListener owner;
	final String nick;
	
	NicknameUpdateCallback(NicknameSaveListener owner, String nick){
		this.owner = owner;
		this.nick = nick;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String error = "1";
		String msg = "";
		String uni_key = "";
		msg = "";
		uni_key = nick;
		
		try {
			JSONObject object = new JSONObject(arg0.result);
			error = object.getString("error");
			uni_key = object.getString("nickname");
			if(object.has("msg")){
				msg = object.getString("msg");
			}
			
		} catch (JSONException e) {
			msg = owner.activity.getResources().getString(R.string.userinfoactivity_updatefail);
			e.printStackTrace();
		}
			
		if("0".equals(error)) {
			ToastUtils.makeText(owner.activity.getResources().getString(R.string.userinfoactivity_uptateok));
			AppApplication.getApp().getUserInfo().setNickname(uni_key);
			PreferenceUtils.saveUserInfo(owner.activity.prefs, AppApplication.getApp().getUserInfo(), null, false);
			owner.activity.nicknameText.setText(uni_key);
			
		}else {
			ToastUtils.makeText(msg);
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.showText(owner.activity.getString(R.string.net_error));
		
	}

}
