/*
 * Handles the confirm button of the clear-cache dialog by closing the dialog and starting the
 * cache clearing in the background.
 */
package com.norrano.news.fragment;

import android.content.DialogInterface;
import android.os.Handler;

// |清除缓冲监听事件
class ClearCacheClickListener implements DialogInterface.OnClickListener
{
	ClearCacheClickListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		dialog.cancel();
		// The handler is created here, on the UI thread, so the thread's finish message is handled
		// on that thread.
		Handler handler = new ClearCacheDoneHandler(this);
		new ClearCacheThread(this, handler).start();
	}
}
