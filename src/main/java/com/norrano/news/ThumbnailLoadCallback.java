/*
 * Records the outcome of loading one gallery image for an ImageLoadTask. A success stores the
 * bitmap at the task's index, marks that index zeroStatus, and posts -10 if it is the image
 * currently shown. A failure marks the index twoStatus and schedules message 10, which retries
 * failed slots after 3000 ms.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ThumbnailLoadCallback extends BitmapLoadCallBack<ImageView> {
	final ImagesDetail_h5.ImageLoadTask holder;

	ThumbnailLoadCallback(ImagesDetail_h5.ImageLoadTask holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadFailed(ImageView imageview, String uri, Drawable drawable) {
		// schedule a retry round, restarting the delay if one is pending
		if (!holder.outer.handler.hasMessages(10)) {
			holder.outer.handler.sendEmptyMessageDelayed(10, 3000);
		} else {
			holder.outer.handler.removeMessages(10);
			holder.outer.handler.sendEmptyMessageDelayed(10, 3000);
		}
		// The key is the decimal string of the index, e.g. index 3 gives "3", matching the lookup
		// in ImagesDetailHandler.
		holder.outer.indexMap.remove("" + holder.index);
		holder.outer.indexMap.put("" + holder.index, holder.outer.twoStatus);
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom arg) {
		holder.outer.bitmaps.set(holder.index, bitmap);
		holder.outer.indexMap.remove("" + holder.index);
		holder.outer.indexMap.put("" + holder.index, holder.outer.zeroStatus);
		if (holder.index == holder.outer.currentIndex) {
			holder.outer.handler.sendEmptyMessage(-10);
		}
	}

}
