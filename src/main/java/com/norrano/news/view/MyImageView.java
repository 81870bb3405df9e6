/*
 * Stretches a bitmap to the view's aspect ratio before display, once the view has been laid out.
 * setImageBitmap shrinks the side whose bitmap-to-view ratio is larger and keeps the other, so the
 * result's width over height equals the view's.
 */
package com.norrano.news.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The type My image view.
 */
public class MyImageView extends ImageView{

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Before layout there is no size to match, so the bitmap is shown unchanged.
		if (getWidth() == 0 || getHeight() == 0) {
			super.setImageBitmap(bitmap);
			return;
		}
		double widthRatio = ((double) bitmap.getWidth()) / ((double) getWidth());
		double heightRatio =  ((double) bitmap.getHeight()) / ((double) getHeight());
		double viewRatio = (double) getWidth() / (double)getHeight();

		// Example: a 300x100 bitmap in a 100x200 view gives ratios 3 and 0.5, so the height stays
		// 100 and the width becomes 100*0.5=50, matching the view's 1:2.
		if (widthRatio >= 1d && heightRatio < 1d) {
			bitmap = Bitmap.createScaledBitmap(bitmap, (int) (getWidth() * heightRatio), bitmap.getHeight(),true);
		}else if (heightRatio >= 1d && widthRatio < 1d) {
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), (int) (widthRatio * getHeight()),true);
		} else if (heightRatio >= 1d && widthRatio >= 1d) {
			if (heightRatio >= widthRatio) {
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), (int) (widthRatio * getHeight()),true);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) (getWidth() * heightRatio), bitmap.getHeight(),true);
			} 
		} else {
			if (heightRatio >= widthRatio) {
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), (int) (widthRatio * getHeight()),true);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) (getWidth() * heightRatio), bitmap.getHeight(),true);
			}
		}
		super.setImageBitmap(bitmap);
	}
	
}
