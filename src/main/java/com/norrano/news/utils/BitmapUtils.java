package com.norrano.news.utils;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norrano.news.view.gif.GifView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture helpers for uploads (a picked photo downsampled and saved again) and for the sign-in page's
 * animated picture. Not xUtils' BitmapUtils, which AppApplication hands out for loading URLs.
 */
public class BitmapUtils {
	/** Longest side, in pixels, that an uploaded picture keeps. */
	private static final int MAX_SIDE = 1280;

	public static Bitmap sampBitmap4(String path) {
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static boolean saveBitmap2file(Bitmap bitmap, File file) {
		if (bitmap == null || file == null) {
			return false;
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shows the picture file whose path the server config stored under key, or the bundled picture
	 * while there is none.
	 */
	public static void setServiceGifImg(SharedPreferences preferences, String key, int defaultDrawable,
			GifView gifView) {
		String path = preferences.getString(key, "");
		if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
			try {
				InputStream in = new FileInputStream(path);
				gifView.setGifImage(in);
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		gifView.setGifImage(defaultDrawable);
	}
}
