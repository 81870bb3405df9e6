package com.norrano.news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/**
 * Shows either the image or the retry view for the adapter's current page.
 */
class ImageLoadListener extends BitmapLoadCallBack<ImageView> {
	final ImagePreviewAdapter owner;

	ImageLoadListener(ImagePreviewAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadStarted(ImageView container, String uri,
			BitmapDisplayConfig config) {
		// Both views stay hidden while loading, so no stale image or retry button is visible.
		owner.imageView.setVisibility(View.GONE);
		owner.retryView.setVisibility(View.GONE);

	}

	@Override
	public void onLoading(ImageView container, String uri,
			BitmapDisplayConfig config, long total, long current) {

	}

	@Override
	public void onLoadFailed(ImageView container, String uri,
			Drawable drawable) {
		owner.imageView.setVisibility(View.GONE);
		owner.retryView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onLoadCompleted(ImageView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		// The bitmap goes into the callback's container, while visibility changes go through the
		// owner's latest imageView field.
		container.setImageBitmap(bitmap);
		owner.imageView.setVisibility(View.VISIBLE);
		owner.retryView.setVisibility(View.GONE);

	}
}
