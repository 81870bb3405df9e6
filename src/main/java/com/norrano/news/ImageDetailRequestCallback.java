/*
 * Receives the detail of an image gallery for ImagesDetail_h5 and stores it in detail.detail. A
 * network failure falls back to offline data. On success, a null result or an error code other
 * than "0" hides the progress bar and shows an error toast. Otherwise the detail is shown and its
 * image URLs go to callAddImages.
 */
package com.norrano.news;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.ImageDetailBean;
import com.norrano.news.utils.ToastUtils;

class ImageDetailRequestCallback extends RequestCallBack<String> {
	final ImagesDetail_h5 detail;

	ImageDetailRequestCallback(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onFailure(HttpException e,	String s) {
		detail.loadOfflineData();
		detail.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg) {
		try {
			// If parsing throws, detail.detail keeps its previous value, and the check below tests
			// that value.
			detail.detail = JSONObject.parseObject(arg.result, ImageDetailBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (detail.detail == null || !detail.detail.getError().equals("0")) {
			detail.progressBar.setVisibility(View.INVISIBLE);
			ToastUtils.showText(detail.getResources().getString(
					R.string.imagesdetail_h5_open));
			return;
		}
		detail.showDetailInfo();
		ImagesDetail_h5.callAddImages(detail, detail.detail.getImgurls());
	}

}
