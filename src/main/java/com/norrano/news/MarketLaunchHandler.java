package com.norrano.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ToastUtils;

class MarketLaunchHandler extends Handler {
	final MainActivity activity;

	MarketLaunchHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent();
		boolean result = true;
		switch (msg.what) {
		case 1:
			intent.setAction(Intent.ACTION_VIEW);
			intent.setPackage(AppApplication.getApp().getPackageName());
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("market://details?id="
					+ AppApplication.getApp().getPackageName()));
			intent.setClassName("com.tencent.android.qqdownloader",
					"com.tencent.assistant.link.LinkProxyActivity");
			break;
		case 2:
			intent.setAction(Intent.ACTION_VIEW);
			intent.setPackage(AppApplication.getApp().getPackageName());
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setData(Uri.parse("market://details?id="
					+ AppApplication.getApp().getPackageName()));
			intent.setClassName("com.xiaomi.market",
					"com.xiaomi.market.ui.AppDetailActivity");
			break;
		case 0:
			Uri uri = Uri.parse("market://details?id="
					+ AppApplication.getApp().getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			break;
		default:
			break;
		}
		// For code 0 a failure only records false, with no toast.
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			// a specific store failed, fall back to any market app
			if (msg.what != 0) {
				Uri uri = Uri.parse("market://details?id="
						+ AppApplication.getApp().getPackageName());
				Intent market = new Intent(Intent.ACTION_VIEW, uri);
				try {
					activity.startActivity(market);
				} catch (Exception ce) {
					result = false;
					ToastUtils.showText(AppApplication.getApp().getString(
							R.string.userpagefragment_nomark));
					ce.printStackTrace();
				}
			} else {
				result = false;
			}
		}
		// result stays true unless every attempt fails. It is committed for every message, unknown
		// codes included.
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean(AppConstants.IS_TO_MARKET_KEY, result);
		editor.commit();
	}

}
