/*
 * Applies the user's task totals to the sign-in page. On error code "0" the stored user gets a
 * higher level and rank only when the server's level exceeds the current one, then score and gold
 * are updated, shown in the score, gold, rank and mall views, and the record is saved to
 * preferences. Network failure, a parse error or another code change nothing.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.MyTask;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;

class SignInTaskCallback extends RequestCallBack<String> {
	final SignInActivity activity;

	SignInTaskCallback(SignInActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		MyTask task = null;
		try {
			task = JSON.parseObject(arg0.result, MyTask.class);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		UserInfo userInfo = AppApplication.getApp().getUserInfo();
		if (task != null && "0".equals(task.getError())) {
			// Example: stored level "3" and task level 4 store "4" and show the upgrade view; a
			// task level of 3 or less leaves level and rank as they are.
			if (task.getLevel() > Integer.valueOf(userInfo.getLevel())) {
				userInfo.setLevel(String.valueOf(task.getLevel()));
				// Level 1 is MILITARY_RANKS[0], as for RANK_ICONS below.
				userInfo.setMilitaryRank(AppConstants.MILITARY_RANKS[task
						.getLevel() - 1]);
				AppViewUtils.showUpgrade(activity.activity, userInfo.getLevel());
			}

			userInfo.setIntegral(task.getScore());

			try {
				// A failure converting or setting gold is printed and skipped, so the views below
				// still update.
				userInfo.setGold(String.valueOf(task.getGold()));
			} catch (Exception me) {
				me.printStackTrace();
			}

			activity.sign_jifen.setText(task.getScore() + "");
			activity.sign_jinbi.setText(task.getGold() + "");
			// The icon uses the stored level after any raise above, so it matches the level just
			// set; level 1 reads RANK_ICONS[0].
			activity.sing_militaryrank.setImageResource(AppConstants.RANK_ICONS[Integer
					.valueOf(userInfo.getLevel()) - 1]);
			activity.sign_shangchen_layout_tishi.setText(AppApplication.getApp().getString(
					R.string.signinactivity_now)
					+ AppApplication.getApp().getUserInfo().getGold()
					+ AppApplication.getApp().getString(
							R.string.signinactivity_jbdh));
			// 保存用户详情数据
			PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(),
					AppApplication.getApp().getUserInfo(), null, false);
		}
	}
}
