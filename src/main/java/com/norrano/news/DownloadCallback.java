/*
 * Reports an image download started by DownloadClickListener through toasts: one at start, one on
 * failure, and on success the saved message followed by the file's absolute path. Start and
 * failure text come from the listener's activity resources, the success text from the application.
 * The failure toast is the same whatever the error.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {
	/**
	 * Kept only to reach the activity for string resources.
	 */
	final DownloadClickListener clickListener;

	DownloadCallback(DownloadClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showText(clickListener.activity.getResources().getString(
				R.string.imagesdetail_h5_open_sd));
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		ToastUtils.showText(AppApplication.getApp().getString(
				R.string.downappservice_save)
				+ responseInfo.result.getAbsolutePath());
	}

	@Override
	public void onStart() {
		ToastUtils.makeText(clickListener.activity.getResources().getString(
				R.string.imagesdetail_h5_start));
	}
}
