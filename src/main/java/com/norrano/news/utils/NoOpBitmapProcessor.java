/*
 * Pass-through bitmap post-processor that returns each decoded bitmap unchanged.
 */
package com.norrano.news.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

final class NoOpBitmapProcessor implements BitmapProcessor {
		@Override
		public Bitmap process(Bitmap bmp) {
			return bmp;
		}
	}
