/*
 * Watches the splash image load and falls back to the bundled app_start_img drawable when loading
 * is cancelled, fails, or completes without a bitmap. A successful load changes nothing here. Each
 * fallback is skipped if startImage is null.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SplashImageLoadListener implements ImageLoadingListener {
	final LunchActivity1 activity;

	SplashImageLoadListener(LunchActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (activity.startImage != null) {
			activity.startImage.setImageResource(R.drawable.app_start_img);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A complete callback with a null bitmap is treated like a failure.
		if(loadedImage == null){
			if (activity.startImage != null) {
				activity.startImage.setImageResource(R.drawable.app_start_img);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (activity.startImage != null) {
			activity.startImage.setImageResource(R.drawable.app_start_img);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

}
