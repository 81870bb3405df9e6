/*
 * Parses the image detail response through JsonResult into an ImageDetailBean stored in
 * detail.detail. With error "0", each image URL gets a PhotoView with a matrix listener and either
 * a loaded bitmap or a placeholder. The views are appended to detail.photoViews before the pager
 * adapter is notified and populateViews runs. Any other result shows a toast; the progress bar is
 * hidden in every case.
 */
package com.norrano.news;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ImageDetailBean;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ToastUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 获取图片接口回调
 */
class ImagesDetailCallback extends RequestCallBack<String>{
    final ImagesDetail detail;
	ImagesDetailCallback(ImagesDetail detail){
		super();
		this.detail = detail;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		detail.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		detail.progressBar.setVisibility(View.INVISIBLE);
		detail.detail = ImageDetailBean.parseJsonObject(JsonResult
				.parseJsonObject(responseInfo.result));

		if (detail.detail != null && "0".equals(detail.detail.getError())) {
			for (int i = 0; i < detail.detail.getImgurls().size(); i++) {
				PhotoView photoView = new PhotoView(detail);
				// Each view reports zoom changes through this callback so the listener can read
				// the pager via detail.
				photoView.setOnMatrixChangeListener(new ImagesDetailMatrixListener(this));

				// When image loading is off, the placeholder is shown and ImagesDetailLoadCallback
				// is never attached for that view.
				if (AppUtils.isLoadImage()) {
					AppApplication.getBitmapBig().display(photoView,
							detail.detail.getImgurls().get(i), new ImagesDetailLoadCallback(this));
				} else {
					photoView.setImageResource(R.drawable.small_image_holder_listpage);
				}
				// Views are appended to whatever photoViews already holds.
				detail.photoViews.add(photoView);
			}
			// The adapter is notified only after all views are added.
			detail.pagerAdapter.notifyDataSetChanged();
			detail.populateViews();
		} else {
			ToastUtils.showText(detail.getResources().getString(
					R.string.imagesdetail_h5_open));
		}
	}
	
}
