package com.norrano.news;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Marks the title bar avatar as loaded once the user's image arrives, so showOrHintUseLayout
 * fetches it only once per login.
 */
class HeadImageLoadListener extends SimpleImageLoadingListener {
	final MainActivity activity;

	HeadImageLoadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null && activity.headImage != null) {
			activity.headImage.setTag(imageUri);
		}
	}
}
