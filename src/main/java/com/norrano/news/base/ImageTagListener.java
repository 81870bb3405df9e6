/*
 * Image-loader listener that records load state on the target view as tags. tag_secong becomes
 * false when loading starts and true after a failure or cancel, so that image is loaded again next
 * time. tag_first holds the URI once an image has loaded.
 */
package com.norrano.news.base;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;

/**
 * 加载图片监听，用以防刷机制：加载成功时记录url的TAG标记，
 * 如果加载失败或取消，此图在下一次加载时仍然需要继续加载一次
 * 
 */
class ImageTagListener implements ImageLoadingListener {
	final ImageListAdapter owner;

	ImageTagListener(ImageListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (view != null) {
			view.setTag(R.id.tag_secong, false);
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View view, FailReason arg1) {
		if (view != null) {
			view.setTag(R.id.tag_secong, true);
		}
	}

	@Override
	public void onLoadingComplete(String arg0, View view, Bitmap arg2) {
		// A null URI or view leaves tag_first unchanged.
		if (view != null && arg0 != null) {
			view.setTag(R.id.tag_first, arg0);
		}
	}

	@Override
	public void onLoadingCancelled(String arg0, View view) {
		if (view != null) {
			view.setTag(R.id.tag_secong, true);
		}
	}
}
