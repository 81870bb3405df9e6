package com.norrano.news.utils.album;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/** Shows a local picture in a grid cell: its thumbnail when the media store has one, else the picture. */
public class BitmapDisplayHelper {
	private static BitmapDisplayHelper instance;

	private BitmapDisplayHelper() {
	}

	public static BitmapDisplayHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapDisplayHelper();
		}
		return instance;
	}

	public void displayBmp(ImageView imageView, String thumbnailPath, String sourcePath) {
		String path = !TextUtils.isEmpty(thumbnailPath) && new File(thumbnailPath).exists() ? thumbnailPath : sourcePath;
		if (TextUtils.isEmpty(path)) {
			imageView.setImageDrawable(null);
			return;
		}
		ImageLoader.getInstance().displayImage("file://" + path, imageView);
	}
}
