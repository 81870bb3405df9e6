/*
 * Bitmap callback for ImageShowActivity's PhotoViews: a loaded bitmap is stored as the view's tag
 * and then displayed, so it can be read back through getTag. A failed load leaves the view
 * unchanged.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import uk.co.senab.photoview.PhotoView;

class ImageShowLoadCallback extends BitmapLoadCallBack<PhotoView>{
	final ImageShowActivity activity;

	ImageShowLoadCallback(ImageShowActivity activity){
		super();this.activity = activity;
	}
	
	@Override
	public void onLoadCompleted(PhotoView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			container.setTag(bitmap);
			container.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadFailed(PhotoView container, String uri, Drawable drawable) {
	}
	
}
