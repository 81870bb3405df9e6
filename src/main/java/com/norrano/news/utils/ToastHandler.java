/*
 * While ToastUtils.isUse stays true, message 0 is posted again through ToastUtils.handler after
 * 300 ms; once isUse is false, the toast is cancelled and ToastUtils.mToast is cleared.
 */
package com.norrano.news.utils;

import android.os.Handler;
import android.os.Message;

/**
 * toast的handler
 */
final class ToastHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:		
			if (!ToastUtils.isUse) {
				ToastUtils.cancelToast();
				ToastUtils.mToast = null;
			} else {
				ToastUtils.handler.sendEmptyMessageDelayed(0, 300 );
			}

			break;

		default:
			break;
		}

	}
}
