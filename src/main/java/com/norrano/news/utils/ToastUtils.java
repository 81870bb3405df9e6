package com.norrano.news.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.norrano.news.app.AppApplication;
import com.norrano.news.view.ToastHelper;

/**
 * App-wide toasts. One toast is reused while messages follow each other; ToastHandler drops it
 * once it has been shown long enough and is no longer being updated.
 */
public class ToastUtils {

	static boolean isUse;
	static Toast mToast;
	static final Handler handler = new ToastHandler();

	/** Short toast. */
	public static void makeText(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	/** Long toast with an icon before the text. */
	public static void makeText(int iconId, String text) {
		ToastHelper.initToast(AppApplication.getApp(), text, iconId);
	}

	/** Long toast. */
	public static void showText(String text) {
		show(text, Toast.LENGTH_LONG);
	}

	public static void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	private static void show(final String text, final int duration) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					show(text, duration);
				}
			});
			return;
		}
		isUse = true;
		handler.removeMessages(0);
		if (mToast == null) {
			mToast = Toast.makeText(AppApplication.getApp(), text, duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
		isUse = false;
		handler.sendEmptyMessageDelayed(0, duration == Toast.LENGTH_LONG ? 3500 : 2000);
	}
}
