package com.norrano.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.norrano.news.R;

/**
 * A layout that draws a growing circle (a ripple) from the touch point over its children when
 * tapped or long-pressed. Reads the RippleView attributes rv_color, rv_alpha, rv_framerate,
 * rv_rippleDuration, rv_centered and rv_ripplePadding.
 */
public class RippleView extends RelativeLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private int frameRate;
	private int duration;
	private boolean centered;
	private int ripplePadding;
	private float x;
	private float y;
	private int timer = -1;
	private boolean longPressed;

	public RippleView(Context context) {
		this(context, null);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
		paint.setColor(a.getColor(R.styleable.RippleView_rv_color, 0xFFFFFFFF));
		paint.setAlpha(a.getInteger(R.styleable.RippleView_rv_alpha, 90));
		frameRate = Math.max(1, a.getInteger(R.styleable.RippleView_rv_framerate, 10));
		duration = Math.max(frameRate, a.getInteger(R.styleable.RippleView_rv_rippleDuration, 400));
		centered = a.getBoolean(R.styleable.RippleView_rv_centered, false);
		ripplePadding = a.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding, 0);
		a.recycle();
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
		setWillNotDraw(false);
	}

	public void setLongPressed(boolean longPressed) {
		this.longPressed = longPressed;
	}

	/** Starts a ripple at the event's point (or the centre when rv_centered). */
	public void animateRipple(MotionEvent event) {
		x = centered ? getWidth() / 2f : event.getX();
		y = centered ? getHeight() / 2f : event.getY();
		timer = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event) && !longPressed) {
			animateRipple(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			longPressed = false;
		}
		super.onTouchEvent(event);
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (timer < 0) {
			return;
		}
		if (timer * frameRate > duration) {
			timer = -1;
			return;
		}
		float maxRadius = Math.max(getWidth(), getHeight()) - ripplePadding;
		canvas.drawCircle(x, y, maxRadius * timer * frameRate / duration, paint);
		timer++;
		postDelayed(new RippleInvalidateRunnable(this), frameRate);
	}
}
