package com.norrano.news.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's identification: its Android id, or else an id made once and kept.
 */
public class DeviceUtils {

	public static String getIdentification(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(id)) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		id = prefs.getString("uuid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", id).commit();
		}
		return id;
	}
}
