package com.norrano.news;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Sizes each loaded image of a circle post to its bitmap's proportions at the full row width, so
 * the images of the post stack without gaps; a failed or cancelled image keeps its placeholder.
 */
class CircleDetailImageLoadListener implements ImageLoadingListener {
	final CircleDetailActivity activity;

	CircleDetailImageLoadListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (view == null || loadedImage == null || loadedImage.getWidth() == 0) {
			return;
		}
		int width = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = width * loadedImage.getHeight() / loadedImage.getWidth();
		view.setLayoutParams(params);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
