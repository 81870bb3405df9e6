/*
 * Reports the saving of a gallery image to a file through toasts. One toast appears when the
 * download starts, one with the file's absolute path on success, and an error text on failure.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class SaveImageRequestCallback extends RequestCallBack<File> {

	final ImagesDetail_h5 detail;
	
	SaveImageRequestCallback(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onFailure(HttpException e,
			String s) {
		ToastUtils.showText(detail.getResources().getString(
				R.string.imagesdetail_h5_open_sd));
	}

	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		// arg0.result is the saved File, and its absolute path is appended to the success text.
		ToastUtils.showText(AppApplication.getApp().getString(
				R.string.imagesdetail_yessave)
				+ arg0.result.getAbsolutePath());
	}

	@Override
	public void onStart() {
		ToastUtils.makeText(detail.getResources().getString(
				R.string.imagesdetail_h5_start));
	}

}
