/*
 * Receives the signal from SetActivity1ClearCacheThread that the cache was cleared, then resets
 * SetActivity1's cache size label to "0MB" and shows a success toast; the message contents are not
 * read.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

class SetActivity1ClearCacheHandler extends Handler {
	final SetActivity1ClearCacheListener listener;

	SetActivity1ClearCacheHandler(SetActivity1ClearCacheListener xlistener) {
		listener = xlistener;
	}

	@Override
	public void handleMessage(Message msg) {
		listener.activity.cacheSizeText.setText("0MB");
		ToastUtils.makeText(AppApplication.getApp().getString(
				R.string.userpagefragment_clearcacheyes));
	}

}
