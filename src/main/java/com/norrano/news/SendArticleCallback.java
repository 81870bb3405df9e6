/*
 * Handles the HTTP request that publishes an article. The progress dialog shows on start and
 * closes on failure or success; on success the draft's image files are deleted, the JSON answer is
 * parsed into SendArticalResult and its error code picks the outcome: "0" finishes the editor,
 * another code toasts the server's message, and an unreadable answer toasts a fixed failure text.
 */
package com.norrano.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.bean.SendArticalResult;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class SendArticleCallback extends RequestCallBack<String> {
	final SendArticleActivity activity;

	final ProgressDialog dialog;

	SendArticleCallback(SendArticleActivity xactivity, ProgressDialog xdialog) {
		activity = xactivity;
		dialog = xdialog;
	}

	@Override
	public void onStart() {
		if (null != dialog)
			dialog.show();
	}

	/**
	 * On failure only the dialog and a toast are handled; the image files stay in place.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		if (null != dialog)
			dialog.cancel();
		ToastUtils
				.showText("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (activity.imageFiles!=null&&activity.imageFiles.size() > 0) {
			for (int j = 0; j < activity.imageFiles.size(); j++) {
				File f = activity.imageFiles.get(j);
				if (f != null && f.exists()) {
					f.delete();
				}
			}
		}
		activity.imageFiles.clear();
		if (null != dialog) {
			dialog.cancel();
		}
		SendArticalResult result = null;
		// A parse exception is printed and leaves result null, which selects the fixed failure
		// text in the last branch.
		try {
			result = JSONObject.parseObject(arg0.result,
					SendArticalResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != result && result.getError().equals("0")) {
			activity.sendOnExit=true;
			ToastUtils.makeText(result.getMsg());
			// Without a thread in the result the editor just finishes; otherwise the result is
			// attached under "sendArticl" with RESULT_OK, so the calling activity receives the new
			// post in onActivityResult.
			if (result.getThread() == null) {
				AppManager.getAppManager().finishActivity();
				// The exit uses no enter animation (0) and slides the editor out to the bottom.
				activity.overridePendingTransition(0,
								R.anim.translate_slide_out_bottom);
			} else {
				Intent intent = new Intent(activity.activity,
						CircleActivity.class);
				intent.putExtra("sendArticl", result);
				activity.setResult(Activity.RESULT_OK, intent);
				AppManager.getAppManager().finishActivity();
				activity.overridePendingTransition(0,
						R.anim.translate_slide_out_bottom);
			}
		} else if (null != result) {
			ToastUtils.makeText(result.getMsg());
		} else {
			ToastUtils.showText(AppApplication.getApp().getString(
					R.string.sendarticleactivity_themeno));
		}
	}
}
