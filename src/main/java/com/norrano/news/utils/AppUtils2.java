/*
 * Static helpers for the running app: they copy text to the clipboard, read the installed
 * package's version name and code once and cache them in static fields, and tell whether the app's
 * own process is in the background. Install checks and device identifier lookups are passed on to
 * other utility classes. The version, install and identifier lookups take the application from
 * AppApplication.getApp(), so it must be set up before they are called.
 */
package com.norrano.news.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.norrano.news.app.AppApplication;

import java.util.List;

public class AppUtils2 {
	/**
	 * Empty until the first read; after a failed lookup it holds "error", so the lookup is not
	 * tried again.
	 */
	private static String versionName = null;
	/**
	 * Zero means not read yet; it stays zero after a failed lookup, so each later call queries
	 * PackageManager again.
	 */
	private static int versionCode = 0;

	public static void copy(String value, Context context) {
		// Empty text or a null context does nothing; the stored text is trimmed, so " v1 " is
		// copied as "v1".
		if (!TextUtils.isEmpty(value) && context != null) {
			ClipboardManager cmb = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(value.trim());
		}
	}

	public static String getVersionName() {
		if (TextUtils.isEmpty(versionName)) {
			try {
				PackageManager pm = AppApplication.getApp().getPackageManager();
				PackageInfo pi = pm.getPackageInfo(AppApplication.getApp()
						.getPackageName(), 0);
				versionName = pi.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				versionName = "error";
			}
		}
		return versionName;
	}

	public static int getVersionCode() {
		if (versionCode == 0) {
			try {
				PackageManager pm = AppApplication.getApp().getPackageManager();
				PackageInfo pi = pm.getPackageInfo(AppApplication.getApp()
						.getPackageName(), 0);
				versionCode = pi.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionCode;
	}

	public static boolean isInstallByread(String packageName) {
		return AppInstallUtils.isAppInstall(AppApplication.getApp(), packageName);
	}

	/**
	 * 判断应用是否在后台运行
	 * 
	 * @param context
	 *            上下文
	 * @return 是:true，否:false
	 */
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		// Only the entry whose process name equals the package name decides: IMPORTANCE_BACKGROUND
		// gives true and any other importance gives false, while no matching entry gives true.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 获取设备唯一标识码
	 * 
	 * @return 唯一标识码
	 */
	public static String getIdentification() {
		return DeviceUtils.getIdentification(AppApplication.getApp());
	}

	public static boolean isApplicationBroughtToBackground(
			final Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// From Lollipop on, any importance other than foreground counts as background, and a null
		// list or no matching entry gives false; older versions check the top task instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo process : processes) {
					if (process.processName.equals(context.getPackageName())) {
						return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
					}
				}
			}
			return false;
		}
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			// Background here means the top activity of the most recent task belongs to another
			// package; an empty task list gives false.
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 当前SDK版本是否不低于指定版本
	 */
	public static boolean compareBuildSDk(int sdkVersion) {
		return android.os.Build.VERSION.SDK_INT >= sdkVersion;
	}

}
