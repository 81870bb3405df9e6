/*
 * Holds the ImagesDetail screen directly and, on load, stores the bitmap as the PhotoView's tag
 * and displays it. Unlike ImagesDetailLoadCallback it registers no click listeners, and failed
 * loads do nothing.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import uk.co.senab.photoview.PhotoView;

/**
 * 调用接口加载图片
 */
class ImagesDetailLoadCallback1 extends BitmapLoadCallBack<PhotoView>{
	final ImagesDetail detail;

	ImagesDetailLoadCallback1(ImagesDetail detail){
       super();
       this.detail = detail;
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
