package com.norrano.news.common;

import android.content.Context;
import android.text.TextUtils;

import com.norrano.news.BuildConfig;
import com.norrano.news.utils.MetaDataReader;

/** The market channel the app was built for: the manifest's UMENG_CHANNEL meta-data, else BuildConfig.CHANNEL. */
public class ChannelTools {

	public static String getChannelName(Context context) {
		try {
			String channel = MetaDataReader.getApplicationNodeMeta(context, "UMENG_CHANNEL");
			if (!TextUtils.isEmpty(channel)) {
				return channel;
			}
		} catch (Exception e) {
			// no meta-data: the build's channel
		}
		return BuildConfig.CHANNEL;
	}
}
