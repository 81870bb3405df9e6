/*
 * Empties two cache folders off the UI thread, first the app's own under the external app
 * directory and then the share cache. After both calls it posts an empty message so the handler
 * can update the UI.
 */
package com.norrano.news.fragment;

import android.os.Handler;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.FileUtils;

import java.io.File;

class ClearCacheThread extends Thread
{
	ClearCacheThread(ClearCacheClickListener l, Handler handler)
	{
		owner = l;
		this.handler = handler;
	}

	final ClearCacheClickListener owner;
	final Handler handler;

	@Override
	public void run()
	{
		File appCacheDirFile = new File(AppConstants.EXTERNAL_APP_DIR + AppConstants.FILE_SEPARATOR + "norrano");
		FileUtils.clearCache(appCacheDirFile);

		File shareCacheDirFile = FileUtils.getShareCacheFile();
		FileUtils.clearCache(shareCacheDirFile);

		// |发送清除消息
		handler.sendEmptyMessage(0);
	}
}
