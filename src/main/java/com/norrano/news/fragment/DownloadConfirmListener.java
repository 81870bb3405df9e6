/*
 * Starts the offline download once the user confirms. It records a StatService event, shows the
 * fragment's loading view with the begin message, and binds the download service through the
 * fragment's connection.
 */
package com.norrano.news.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.mobstat.StatService;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.service.DownloadNewsService;

// |开始下载
class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	DownloadConfirmListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		StatService.onEvent(owner.getActivity(), "1002", AppApplication.getApp().getString(R.string.set_download), 1);// 点击下载流量

		owner.loadingText.setText(AppApplication.getApp().getString(R.string.drawerview_beginplan));
		owner.showLoading();

		Intent downloadService = new Intent(AppApplication.getApp(), DownloadNewsService.class);
		// BIND_AUTO_CREATE creates the service if it is not running. The binding is made on the
		// application context, not the fragment's activity.
		AppApplication.getApp().bindService(downloadService, owner.connection, Context.BIND_AUTO_CREATE);
	}

}
