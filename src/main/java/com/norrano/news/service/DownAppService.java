/*
 * Runs one app download per start command. It reads the file name and URL from the intent, builds
 * a target path under AppConstants.APK_DIR, refuses any name that resolves outside that directory,
 * and hands the download to xUtils with AppDownloadCallback. From then on the callback drives the
 * work: sendNotification creates the shared notification objects, installDownloadedFile opens the
 * finished file and finishDownload stops the service. appName is kept in a field because the
 * notification title and its tap intent read it later.
 */
package com.norrano.news.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 下载文件
 */
public class DownAppService extends Service{
	private String appName;
	private String downloadUrl;
	/**
	 * Package-private and created lazily in sendNotification; AppDownloadCallback updates both
	 * directly, so they stay null until a download has started.
	 */
	NotificationCompat.Builder notificationBuilder;
	NotificationManager notificationManager;
	private Intent fixIntent;
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A null intent comes from a system restart of the service; with nothing to download, the
		// service stops and asks not to be restarted.
		if (intent == null)
		{
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		appName = intent.getStringExtra("name");
		downloadUrl = intent.getStringExtra("url");
		HttpUtils httpUtils = new HttpUtils();
		String targetUrl = AppConstants.APK_DIR+AppConstants.FILE_SEPARATOR+appName;
		// Example: a name such as ../x.apk resolves above APK_DIR, so the download is refused and
		// the service stops without posting a notification.
		if (!isInsideDir(String.valueOf(AppConstants.APK_DIR), targetUrl))
		{
			finishDownload(false);
			return super.onStartCommand(intent, flags, startId);
		}
			httpUtils.download(downloadUrl, targetUrl, true, true, new AppDownloadCallback(this));
		return super.onStartCommand(intent, flags, startId);
	}
	private static boolean isInsideDir(String dir, String path)
	{
		try
		{
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			// The trailing separator keeps a sibling such as /data/apk2 from matching a base of
			// /data/apk; an IOException while resolving either path counts as outside.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	public void sendNotification(int notificationId)
	{
		if (notificationManager == null)
			notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		if (notificationBuilder == null)
			notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder
			.setContentTitle(AppApplication.getApp().getString(R.string.downappservice_xz)+appName)
			.setContentText(AppApplication.getApp().getString(R.string.downappservice_installin))
			.setSmallIcon(R.drawable.icon)
			.setWhen(System.currentTimeMillis());
				// The tap intent targets an activity by the action <package>.fixapp and carries
				// the app name as an extra; FLAG_UPDATE_CURRENT replaces the extras of an earlier
				// pending intent with request code 0.
				fixIntent = new Intent();
				fixIntent.setAction(getPackageName() +".fixapp");
				fixIntent.addCategory(Intent.CATEGORY_DEFAULT);
				fixIntent.putExtra("name", appName);
				AppConstants.INVALID_INDEX = -1;
				PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, fixIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				 notificationBuilder.setContentIntent(pendingIntent);
		notificationManager.notify(notificationId, notificationBuilder.build());
	}
	/**
	 * 下载文件结束
	 * @param success
	 */
	final void finishDownload(boolean success)
	{
		if (!success)
			AppConstants.INVALID_INDEX = 1;
		stopSelf();
	}
	/**
	 * 安装文件
	 * @param downloadFile
	 * @param isOpenFile
	 */
	final  void installDownloadedFile(File downloadFile, boolean isOpenFile)
	{
		try
		{
			if (downloadFile != null)
				FileUtils.installFile(downloadFile, this);
			else if (isOpenFile)
				ToastUtils.makeText(getResources().getString(R.string.fixappactivity_fileerror));
		}
		catch (Exception e)
		{
			if (isOpenFile)
				ToastUtils.makeText(getResources().getString(R.string.fixappactivity_fileerror));
			e.printStackTrace();
		}
	}
}
