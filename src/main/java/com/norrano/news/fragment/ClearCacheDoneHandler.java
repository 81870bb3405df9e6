/*
 * Resets the settings cache-size label and shows a cleared toast for any message it gets, running
 * on the looper of the thread that created it.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

// |清除缓冲完成后的处理
class ClearCacheDoneHandler extends Handler
{
	ClearCacheDoneHandler(ClearCacheClickListener l)
	{
		owner = l;
	}

	final ClearCacheClickListener owner;

	@Override
	public void handleMessage(Message msg)
	{
		owner.owner.cacheSizeText.setText("0MB");
		ToastUtils.makeText(AppApplication.getApp().getString(R.string.userpagefragment_clearcacheyes));
	}
}
