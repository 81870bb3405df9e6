/*
 * Handles the gallery's first image finishing its load. It hides the progress bar, enables comment
 * clicks and shows the scroll view. It sets the bitmap on the hidden contentImage and puts it into
 * slot 0 of bitmaps. It then switches the image and, unless the activity is finishing, starts
 * background music. Load failures do nothing.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageLoadCallback extends BitmapLoadCallBack<ImageView> {
	final ImagesDetail_h5 detail;

	ImageLoadCallback(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadFailed(ImageView imageview, String uri, Drawable drawable) {
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom arg) {
		detail.progressBar.setVisibility(View.INVISIBLE);
		detail.commentText.setOnClickListener(detail);
		detail.commentLayout.setOnClickListener(detail);
		detail.contentImage.setVisibility(View.INVISIBLE);
		detail.scrollView.setVisibility(View.VISIBLE);
		detail.contentImage.setImageBitmap(bitmap);
		// remove(0) followed by add(0) replaces slot 0. bitmaps must already hold at least one
		// entry, or remove throws.
		detail.bitmaps.remove(0);
		detail.bitmaps.add(0, bitmap);
		ImagesDetail_h5.callSwitchImage(detail, false);

		if (!detail.isFinishing()) {
			detail.playBackgroundMusic();
		}
	}

}
