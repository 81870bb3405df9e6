/*
 * Handles the sign-in request: the JSON answer is parsed into CommentResult and kept on the
 * activity as signInfo. On success the dialog is dismissed, a level-up updates level and rank and
 * shows the upgrade view, and the user record gets new gold, score, sign date, signed flag and
 * kept days before being saved to preferences; then brightness is set and the task descriptions
 * are refreshed.
 */
package com.norrano.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class SignInInfoCallback extends RequestCallBack<String> {
	final SignInActivity activity;

	SignInInfoCallback(SignInActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onStart() {
		activity.showSignProgress();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Network failure shows a toast and cancels the dialog; signInfo is left as it was.
		ToastUtils.showText(activity.getResources().getString(
				R.string.feedbackactivity_networkerror));
		activity.dialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// If parsing throws, the exception is printed and signInfo keeps whatever value it held
		// before this call.
		try {
			activity.signInfo = JSONObject.parseObject(arg0.result, CommentResult.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A null parse result and a non-"0" error code both close the dialog; a refusal toasts the
		// server's data message, an unreadable answer a failure text.
		if (activity.signInfo == null || !"0".equals(activity.signInfo.getError())) {
			if (!activity.isFinishing())
				activity.dialog.cancel();
			ToastUtils.showText(activity.signInfo == null ? activity.getResources().getString(
					R.string.newsdetailfragment_fmnetworkfail) : activity.signInfo.getData());
			return;
		}

		activity.dialog.dismiss();

		if ("1".equals(activity.signInfo.getIs_upgrade())) {
			AppApplication.getApp().getUserInfo()
					.setLevel(activity.signInfo.getLevel());
			// The rank is looked up at level minus one, so level 1 reads index 0; a non-numeric
			// level is caught, printed only when unusedFlag is set, and leaves the rank unchanged.
			try {
				AppApplication.getApp().getUserInfo()
						.setMilitaryRank(AppConstants.MILITARY_RANKS
								[Integer.valueOf(activity.signInfo.getLevel()) - 1]);
			} catch (NumberFormatException nfe) {
				if (activity.unusedFlag)
					nfe.printStackTrace();
			}

			AppViewUtils
					.showUpgrade(activity.activity, activity.signInfo.getLevel());
		}

		// extraText holds the server's current time, which is appended to the user's sign dates
		// below.
		activity.extraText = activity.signInfo.getNowTime();

		if (TextUtils.isEmpty(activity.jifen))
			activity.jifen = "0";

		// 更新用户信息
		AppApplication.getApp().getUserInfo()
				.setGold(activity.signInfo.getGold_count());
		AppApplication.getApp().getUserInfo().getSignDate()
				.add(activity.extraText);
		AppApplication.getApp().getUserInfo().setSignIn("true");
		AppApplication.getApp().getUserInfo()
				.setIntegral(activity.signInfo.getScore_count());
		// keepDays stays the days kept before today: the signed page adds today when it shows it.
		AppApplication.getApp().getUserInfo()
				.setKeepDays(String.valueOf(activity.riqi));
		PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(),
				AppApplication.getApp().getUserInfo(), null, false);

		// Runs only after the user record has been saved, as does the success toast.
		activity.setBrightness();

		ToastUtils.makeText(activity.getResources().getString(
				R.string.signinactivity_qdok));
		activity.updateTasksDesc();
	}
}
