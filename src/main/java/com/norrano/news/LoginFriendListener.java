/*
 * Reports the result of a friend-list request as short toasts. Cancel and failure show fixed
 * texts, and completion shows the value stored under the "json" key. A null result map shows
 * nothing.
 */
package com.norrano.news;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.view.UMFriendListener;

import java.util.Map;

class LoginFriendListener implements UMFriendListener {
	final LoginActivity activity;

	LoginFriendListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		Toast.makeText(activity.getApplicationContext(), "get cancel", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, Object> arg2) {
		if (arg2 != null) {
			// A map without a "json" key shows "null" here.
			Toast.makeText(activity.getApplicationContext(), String.valueOf(arg2.get("json")), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		Toast.makeText(activity.getApplicationContext(), "get fail", Toast.LENGTH_SHORT).show();
	}

}
