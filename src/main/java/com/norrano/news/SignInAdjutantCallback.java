/*
 * Loads the four tip texts of the sign-in page. While loading, a progress view replaces the
 * assistant text; on failure fixed network texts are shown; on success the server's prompts
 * replace the defaults when its error code is "0", all four go to showTaskTips, and a stored
 * display counter grows by one.
 */
package com.norrano.news;

import android.text.Html;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;

import org.json.JSONException;
import org.json.JSONObject;

class SignInAdjutantCallback extends RequestCallBack<String> {
	final SignInActivity activity;

	final int textCount;

	SignInAdjutantCallback(SignInActivity xactivity, int count) {
		activity = xactivity;
		textCount = count;
	}

	@Override
	public void onStart() {
		// pendingText is reset to a default before the request, so if the answer's error code is
		// not "0" this default is what reaches showTaskTips.
		activity.pendingText = activity.getResources().getString(
				R.string.signinactivity_qboff);
		activity.loadProgress.setVisibility(View.VISIBLE);
		activity.sign_adjutant_text.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.loadProgress.setVisibility(View.GONE);
		activity.sign_adjutant_text.setVisibility(View.VISIBLE);
		activity.sign_adjutant_text.setText(Html.fromHtml(AppApplication.getApp()
				.getString(R.string.signinactivity_ycnetwork)));
		activity.sign_renwu_layout_tishi.setText(AppApplication.getApp().getString(
				R.string.signinactivity_looktask));
		activity.sign_choujiang_layout_tishi.setText(AppApplication.getApp().getString(
				R.string.signinactivity_sshand));
		activity.sign_shangchen_layout_tishi.setText(AppApplication.getApp().getString(
				R.string.signinactivity_jbgift));
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.loadProgress.setVisibility(View.GONE);
		activity.sign_adjutant_text.setVisibility(View.VISIBLE);

		String taskTip = activity.getResources().getString(
				R.string.signinactivity_taskjflush);
		String mallTip = activity.getResources().getString(
				R.string.signinactivity_cj);
		String lotteryTip = activity.getResources().getString(
				R.string.signinactivity_hggift);

		// Prompts fill taskTexts in order 0 assistant, 1 task, 2 lottery, 3 mall. A missing key
		// throws JSONException part-way: fields read earlier keep the server values, later ones
		// keep the defaults, and pendingText becomes the error text.
		try {
			JSONObject obj = new JSONObject(arg0.result);
			if ("0".equals(obj.getString("error"))) {
				activity.pendingText = obj.getString("justantPrompt");
				activity.taskTexts[0] = activity.pendingText;

				taskTip = obj.getString("renwuPrompt");
				activity.taskTexts[1] = taskTip;

				lotteryTip = obj.getString("choujiangPrompt");
				activity.taskTexts[2] = lotteryTip;

				mallTip = obj.getString("shangchenPrompt");
				activity.taskTexts[3] = mallTip;
			}
		} catch (JSONException e1) {
			activity.pendingText = activity.getResources().getString(
					R.string.signinactivity_qberrpr);
			e1.printStackTrace();
		} catch (NullPointerException e2) {
			e2.printStackTrace();
		}

		activity
				.showTaskTips(activity.pendingText, taskTip, lotteryTip, mallTip);

		// Stores the count given to the constructor plus one, for example 2 becomes 3; this runs
		// even when parsing failed, but not on network failure.
		activity.sharedPrefsEditor.putInt("sign_adjutant_textCount", textCount + 1);
		activity.sharedPrefsEditor.commit();
	}
}
