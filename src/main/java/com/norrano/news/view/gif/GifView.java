package com.norrano.news.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays an animated GIF (android.graphics.Movie), scaled to the size set by setShowDimension.
 */
public class GifView extends View {

	private Movie movie;
	private long start;
	private int showWidth = -1;
	private int showHeight = -1;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Shows the GIF held in a raw or drawable resource. */
	public void setGifImage(int resId) {
		setGifImage(getResources().openRawResource(resId));
	}

	/** Shows the GIF read from a stream. */
	public void setGifImage(InputStream in) {
		movie = Movie.decodeStream(in);
		start = 0;
		requestLayout();
		invalidate();
	}

	/** The size, in pixels, the GIF is drawn at. */
	public void setShowDimension(int width, int height) {
		if (width > 0 && height > 0) {
			showWidth = width;
			showHeight = height;
			requestLayout();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = showWidth > 0 ? showWidth : (movie != null ? movie.width() : 0);
		int h = showHeight > 0 ? showHeight : (movie != null ? movie.height() : 0);
		setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (start == 0) {
			start = now;
		}
		int length = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % length));
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		canvas.scale((float) w / movie.width(), (float) h / movie.height());
		movie.draw(canvas, 0, 0);
		canvas.restore();
		if (movie.duration() > 0) {
			postInvalidateDelayed(50);
		}
	}
}
