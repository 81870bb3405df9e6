/*
 * Turns a finished third-party sign-in into a call to LoginActivity.onLoginResult. For each of the
 * three platforms handled, it closes the loading dialog, toasts success, and reads id, avatar URL
 * and display name from that platform's own keys. It passes these on with a platform code: "1" for
 * QQ, "2" for SINA, "4" for WEIXIN. Other platforms are ignored, errors toast a failure, and
 * cancel does nothing.
 */
package com.norrano.news;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norrano.news.bean.SinaUser;
import com.norrano.news.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthCallback implements UMAuthListener {
	final LoginActivity activity;

	LoginAuthCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		String openid = "";
		String iconurl = "";
		String screen_name = "";
		if (platform == SHARE_MEDIA.QQ) {
			ToastUtils.makeText("QQ登录成功");
			activity.dismissLoadingDialog();
			// If a key is missing, get returns null and toString throws, so every key read here
			// must be present in data.
			openid = data.get("openid").toString();
			iconurl = data.get("profile_image_url").toString();
			screen_name = data.get("screen_name").toString();
			activity.onLoginResult("1", openid, iconurl, screen_name);
		} else if (platform == SHARE_MEDIA.SINA) {
			activity.dismissLoadingDialog();
			ToastUtils.makeText("微博登录成功");
			// Sina returns the user as a JSON string under "result", which is parsed into
			// SinaUser.
			SinaUser weibouser = JSON.parseObject(data.get("result").toString(), SinaUser.class);
			openid = weibouser.getIdstr();
			iconurl = weibouser.getProfile_image_url();
			screen_name = weibouser.getScreen_name();
			activity.onLoginResult("2", openid, iconurl, screen_name);
		} else if (platform == SHARE_MEDIA.WEIXIN) {
			activity.dismissLoadingDialog();
			ToastUtils.makeText("微信登录成功");
			openid = data.get("openid").toString();
			iconurl = data.get("headimgurl").toString();
			screen_name = data.get("nickname").toString();
			activity.onLoginResult("4", openid, iconurl, screen_name);
		}
	}
}
