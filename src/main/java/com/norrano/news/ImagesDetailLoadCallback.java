/*
 * Bitmap callback for ImagesDetail's PhotoViews, reaching the screen through the
 * ImagesDetailCallback that created it. A loaded bitmap is stored as the view's tag and displayed.
 * The screen is then registered as click listener on commentInput and commentLayout, so those
 * listeners are set only after at least one bitmap loads; later loads register the same listener
 * again. Failed loads do nothing.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import uk.co.senab.photoview.PhotoView;

class ImagesDetailLoadCallback extends BitmapLoadCallBack<PhotoView>{
	final ImagesDetailCallback callback;
	ImagesDetailLoadCallback(ImagesDetailCallback callback ){
       super();
       this.callback = callback;
	}
	
	@Override
	public void onLoadCompleted(PhotoView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			container.setTag(bitmap);
			container.setImageBitmap(bitmap);
			callback.detail.commentInput.setOnClickListener(callback.detail);
			callback.detail.commentLayout.setOnClickListener(callback.detail);
	}

	@Override
	public void onLoadFailed(PhotoView container, String uri, Drawable drawable) {
	}
	
}
