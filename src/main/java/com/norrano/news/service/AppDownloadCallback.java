/*
 * Receives xUtils download events for DownAppService and mirrors them in one notification, id
 * 1100, and in AppConstants.INVALID_INDEX. onStart must run first, because its sendNotification
 * call creates the notificationBuilder and notificationManager that onLoading and onSuccess reuse.
 * Success shows the saved path, hands the file to the service's install step and stops the
 * service. Failure only shows a toast and stops it.
 */
package com.norrano.news.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class AppDownloadCallback extends RequestCallBack<File>
{
	final  DownAppService service;
	
	AppDownloadCallback(DownAppService service)
	{
		this.service = service;
	}
	/**
	 * 下载失败
	 */
	@Override
	public void onFailure(HttpException exception, String msg)
	{
		ToastUtils.showText(AppApplication.getApp().getString(R.string.imagesdetail_h5_open_sd));
		AppConstants.INVALID_INDEX = 1;
		service.finishDownload(false);
	}
	/**
	 * 下载成功
	 */
	@Override
	public void onSuccess(ResponseInfo<File> arg0)
	{
		ToastUtils.showText(AppApplication.getApp().getString(R.string.imagesdetail_yessave) + arg0.result.getAbsolutePath());
		service.notificationBuilder.setContentText(AppApplication.getApp().getString(R.string.downappservice_install));
		service.notificationManager.notify(1100, service.notificationBuilder.build());

		AppConstants.INVALID_INDEX = 2;
		// isOpenFile is false here, so an install error is only logged and no toast is shown.
		service.installDownloadedFile(arg0.result, false);
		service.finishDownload(true);
	}
	/**
	 * 下载过程
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// The percentage is computed in long before the int cast; for example 2,500,000 of
		// 10,000,000 bytes gives 25 on the fixed 0 to 100 scale.
		service.notificationBuilder.setProgress(100, (int)(current*100/total), false);
		service.notificationManager.notify(1100, service.notificationBuilder.build());
	}
	/**
	 * 开始下载
	 */
	@Override
	public void onStart() {
		ToastUtils.makeText(AppApplication.getApp().getString(R.string.downappservice_startload));
		AppConstants.INVALID_INDEX = -1;
		service.sendNotification(1100);
	}
}
