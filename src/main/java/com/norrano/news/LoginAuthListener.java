/*
 * Handles the authorization step of sign-in. On success it requests the user's platform info, with
 * shareAuthListener as the next callback. Every outcome closes the loading dialog.
 */
package com.norrano.news;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
	final LoginActivity activity;

	LoginAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
		activity.shareApi.getPlatformInfo(activity, arg0, activity.shareAuthListener);
		// The dialog closes as soon as the info request is issued, before its result arrives.
		activity.dismissLoadingDialog();
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		activity.dismissLoadingDialog();
	}
}
