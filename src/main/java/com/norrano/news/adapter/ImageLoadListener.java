/*
 * Callback for BitmapUtils loads that switches a pager page between its image and its retry text.
 * The image is hidden while loading, shown once the bitmap arrives, and replaced by the retry view
 * if the load fails. The retry view is found as a sibling under the image's parent, so the page
 * layout must hold a view with the id retry next to the image.
 */
package com.norrano.news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.norrano.news.R;

/**
 * Shows either the image or the retry view of the page whose image is loading.
 */
class ImageLoadListener extends BitmapLoadCallBack<ImageView> {

	/** The page's retry text, beside its image. */
	private static View retryView(ImageView container) {
		return ((View) container.getParent()).findViewById(R.id.retry);
	}

	@Override
	public void onLoadStarted(ImageView container, String uri,
			BitmapDisplayConfig config) {
		container.setVisibility(View.GONE);
		retryView(container).setVisibility(View.GONE);

	}

	/**
	 * Progress updates change nothing on screen.
	 */
	@Override
	public void onLoading(ImageView container, String uri,
			BitmapDisplayConfig config, long total, long current) {

	}

	@Override
	public void onLoadFailed(ImageView container, String uri,
			Drawable drawable) {
		container.setVisibility(View.GONE);
		retryView(container).setVisibility(View.VISIBLE);

	}

	@Override
	public void onLoadCompleted(ImageView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		container.setImageBitmap(bitmap);
		container.setVisibility(View.VISIBLE);
		retryView(container).setVisibility(View.GONE);

	}
}
