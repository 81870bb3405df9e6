/*
 * Records each image load's state on the target view through two tags: tag_secong becomes false
 * when loading starts and true on failure or cancellation, and tag_first receives the URI only
 * once loading completes. NewsListAdapter.loadImage reads both tags to decide whether a bound URL
 * must be requested again.
 */
package com.norrano.news.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;

class ImageLoadingCallback implements ImageLoadingListener {
	final NewsListAdapter adapter;

	ImageLoadingCallback(NewsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (view != null) {
			view.setTag(R.id.tag_secong, Boolean.valueOf(false));
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason reason) {
		if (view != null) {
			view.setTag(R.id.tag_secong, Boolean.valueOf(true));
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (view != null) {
			view.setTag(R.id.tag_first, imageUri);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		if (view != null) {
			view.setTag(R.id.tag_secong, Boolean.valueOf(true));
		}
	}

}
