/*
 * Deletes cached files off the main thread for SetActivity1: the app folder under the external
 * directory, the offline file and the share cache are cleared in turn, then an empty message tells
 * the handler the work finished.
 */
package com.norrano.news;

import android.os.Handler;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.FileUtils;

import java.io.File;

class SetActivity1ClearCacheThread extends Thread {
	final SetActivity1ClearCacheListener listener;
	final Handler handler;

	SetActivity1ClearCacheThread(SetActivity1ClearCacheListener xlistener, Handler xhandler) {
		listener = xlistener;
		handler = xhandler;
	}

	@Override
	public void run() {
		File f = new File(AppConstants.EXTERNAL_APP_DIR
				+ AppConstants.FILE_SEPARATOR + "norrano");
		FileUtils.clearCache(f);
		File o = FileUtils.getOffLineFile();
		FileUtils.clearCache(o);
		File s = FileUtils.getShareCacheFile();
		FileUtils.clearCache(s);
		// Sent only after all three clears have returned.
		handler.sendEmptyMessage(0);
	}

}
