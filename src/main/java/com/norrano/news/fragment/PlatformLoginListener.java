package com.norrano.news.fragment;

import com.alibaba.fastjson.JSON;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.SinaUser;
import com.norrano.news.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

// |第三方登录：授权后取用户资料，与登录界面相同
class PlatformLoginListener implements UMAuthListener
{
	PlatformLoginListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
	{
		// 授权成功后取用户资料，类型码同LoginAuthCallback：QQ "1"，微博 "2"，微信 "4"
		if (action == UMShareAPI.ACTION_AUTHORIZE) {
			UMShareAPI.get(owner.mainActivity).getPlatformInfo(owner.mainActivity, platform, this);
		} else if (platform == SHARE_MEDIA.QQ) {
			owner.onLoginSuccess("1", data.get("openid"), data.get("profile_image_url"), data.get("screen_name"));
		} else if (platform == SHARE_MEDIA.SINA) {
			SinaUser weibouser = JSON.parseObject(data.get("result"), SinaUser.class);
			owner.onLoginSuccess("2", weibouser.getIdstr(), weibouser.getProfile_image_url(), weibouser.getScreen_name());
		} else if (platform == SHARE_MEDIA.WEIXIN) {
			owner.onLoginSuccess("4", data.get("openid"), data.get("headimgurl"), data.get("nickname"));
		}
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t)
	{
		owner.hideProgressDialog();
		ToastUtils.makeText(AppApplication.getApp().getString(R.string.loginactivity_loginfail));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action)
	{
		owner.hideProgressDialog();
	}
}
