/*
 * Toast feedback for saving an image from ImagesDetail: a message at start, a fixed message on any
 * failure, and on success the saved message with the file's absolute path appended. Start and
 * failure text come from the detail screen's resources, success text from the application.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class ImageSaveCallback extends RequestCallBack<File> {
	final ImagesDetail detail;
	
	ImageSaveCallback(ImagesDetail detail){
		super();
		this.detail = detail;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showText(detail.getResources().getString(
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
		ToastUtils.makeText(detail.getResources().getString(
				R.string.imagesdetail_h5_start));
	}
}
