/*
 * Drives InviteActivity's invite-code view through one request. onStart shows the progress bar,
 * hides the code view and disables the invite button. Failure restores the code view with its
 * default text and toasts a network message. On success, error "0" with a non-empty verify_code
 * shows the code, disables the code view, and enables and restyles the invite button. Other
 * replies put a message text in the view.
 */
package com.norrano.news;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InviteCodeRequestCallback extends RequestCallBack<String> {

	final InviteActivity activity;

	InviteCodeRequestCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadProgress.setVisibility(View.VISIBLE);
		activity.inviteCodeView.setVisibility(View.GONE);
		activity.inviteButton.setEnabled(false);
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.loadProgress.setVisibility(View.GONE);
		activity.inviteCodeView.setVisibility(View.VISIBLE);
		activity.inviteCodeView.setText(AppApplication.getApp().getString(
				R.string.inviteactivity_yqcode));
		ToastUtils.showText(AppApplication.getApp().getString(
				R.string.advertorialdetailsactivity_network));

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg) {
		activity.loadProgress.setVisibility(View.GONE);
		activity.inviteCodeView.setVisibility(View.VISIBLE);
		JSONObject jsonobject;
		try {
			jsonobject = new JSONObject(arg.result);
			String error = jsonobject.getString("error");
			if ("0".equals(error)) {
				String invite_code = jsonobject.getString("verify_code");
				// A missing key already threw in getString, so this check catches an empty code.
				// The invite button stays disabled.
				if (invite_code == null || "".equals(invite_code)) {
					activity.inviteCodeView.setText(AppApplication.getApp().getString(R.string.inviteactivity_yqcodefail));
					return;
				}
				activity.inviteCodeView.setText(invite_code);
				activity.inviteCodeView.setEnabled(false);
				activity.inviteButton.setEnabled(true);
				activity.inviteButton.setBackgroundResource(R.drawable.weixin_fouce_select);
			} else {
				activity.inviteCodeView.setText(AppApplication.getApp()
						.getString(R.string.inviteactivity_yqcode));
			}
		} catch (JSONException e) {
			// A malformed body or missing key lands here. The invite button stays disabled from
			// onStart.
			e.printStackTrace();
			activity.inviteCodeView.setText(AppApplication.getApp().getString(
					R.string.inviteactivity_yqcodeno));
		}
	}

}
