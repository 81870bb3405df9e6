/*
 * Toast feedback for downloads started by DownloadClickListener1, built on
 * StringResultCallbackBase: a message at start, a fixed message on any error, and on success the
 * saved message with the path string appended. Start and error text come from the listener's
 * activity resources, success text from the application.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.norrano.news.app.AppApplication;
import com.norrano.news.callback.StringResultCallbackBase;
import com.norrano.news.utils.ToastUtils;

class DownloadListener extends StringResultCallbackBase{
	final DownloadClickListener1 clickListener;
	DownloadListener(DownloadClickListener1 clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void onStart() {
		ToastUtils.makeText(clickListener.activity.getResources().getString(
				R.string.imagesdetail_h5_start));
	}

	@Override
	public void onError(HttpException error, String msg) {
		ToastUtils.showText(clickListener.activity.getResources().getString(
				R.string.imagesdetail_h5_open_sd));
	}

	@Override
	public void onSuccess(String path) {
		ToastUtils.showText(AppApplication.getApp().getString(
				R.string.downappservice_save)
				+ path);
	}
	
}
