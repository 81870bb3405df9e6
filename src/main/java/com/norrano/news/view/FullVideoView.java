/*
 * A VideoView that always measures itself to the screen with width and height swapped, and passes
 * each touch phase to an optional listener rather than handling touches itself. Every seek also
 * checks a linked CheckBox when one is set.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.VideoView;

import com.norrano.news.utils.ScreenUtils2;

/**
 * 重写 VideoView 实现全屏View
 *
 */
public class FullVideoView extends VideoView {

	private int videoMeasureWidth;
	private int videoMeasureHeight;
	private OnViewTouchListener onViewTouch;
	private CheckBox checkBox;

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void setCheckBox(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public OnViewTouchListener getOnViewTouch() {
		return onViewTouch;
	}

	public void setOnViewTouch(OnViewTouchListener onViewTouch) {
		this.onViewTouch = onViewTouch;
	}

	public FullVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Ignores the parent's limits and reports screen height as width and screen width as height,
	 * e.g. 1080x1920 gives 1920x1080.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		getDefaultSize(videoMeasureWidth, widthMeasureSpec);
		getDefaultSize(videoMeasureHeight, heightMeasureSpec);

		setMeasuredDimension(ScreenUtils2.getHeightPixels(), ScreenUtils2.getWidthPixels());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_CANCEL:
			if(onViewTouch!=null){
				onViewTouch.actionUp();
			}
			break;
		case MotionEvent.ACTION_UP:
			if(onViewTouch!=null){
				onViewTouch.actionUp();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(onViewTouch!=null){
				onViewTouch.actionMove();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if(onViewTouch!=null){
				onViewTouch.actionDown();
			}
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void seekTo(int msec) {
		if(checkBox!=null){
			checkBox.setChecked(true);
		}
		super.seekTo(msec);
	}

	/**
	 * Each method matches one touch phase; actionUp covers both lifting the finger and cancel.
	 */
	public interface OnViewTouchListener {
		public abstract void actionMove();

		public abstract void actionUp();

		public abstract void actionDown();
	}

}
