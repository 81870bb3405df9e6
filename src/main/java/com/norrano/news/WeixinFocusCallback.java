package com.norrano.news;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinFocusCallback extends RequestCallBack<String>{
	
	final WeixinFocusOnActivity activity;
	
	WeixinFocusCallback(WeixinFocusOnActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.copyCodeButton.setVisibility(View.GONE);
		activity.loadProgress.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.copyCodeButton.setVisibility(View.VISIBLE);
		activity.loadProgress.setVisibility(View.GONE);
		ToastUtils.showText(AppApplication.getApp().getString(R.string.newsfragment_nonetwork));
		activity.contentLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.copyCodeButton.setVisibility(View.VISIBLE);
		activity.loadProgress.setVisibility(View.GONE);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(arg0.result);
			String error = jsonObject.getString("error");
			if ("0".equals(error)) {
				String code = jsonObject.getString("verify_code");
				if (code != null && !"".equals(code) && !"null".equals(code)) {
					activity.inviteCodeText.setText(code);
					activity.inviteCodeText.setVisibility(View.VISIBLE);
					activity.copyCodeButton
							.setText(AppApplication.getApp().getString(R.string.weixinfocusonactivity_fzcode));
					activity.attentionButton.setEnabled(true);
				} else {
					activity.copyCodeButton
							.setText(AppApplication.getApp().getString(R.string.inviteactivity_yqcode));
					activity.attentionButton.setEnabled(false);
				}

			} else {
				AppApplication.getApp().getUserInfo().getMyTask().setWx(1);
				activity.copyCodeButton.setText(activity.getResources().getString(R.string.follow_token3));
				activity.copyCodeButton.setEnabled(false);
				activity.contentLayout.setVisibility(View.GONE);
				activity.attentionButton.setText(activity.getResources().getString(R.string.follow_token3));
				activity.attentionButton.setTextColor(activity.getResources().getColor(R.color.app_bule));
				activity.attentionButton.setEnabled(false);
				activity.attentionButton.setBackgroundResource(R.drawable.weixin_focus_no);
			}

		} catch (JSONException e) {
			activity.copyCodeButton.setText(AppApplication.getApp().getString(R.string.inviteactivity_yqcodeno));
			activity.contentLayout.setVisibility(View.GONE);
			e.printStackTrace();
		}

		
	}

}
