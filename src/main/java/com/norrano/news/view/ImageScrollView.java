/*
 * A ScrollView that keeps a touch only when the press lands past a screen-height-based boundary
 * and the linked TextView has more than three lines; otherwise it hands the gesture back to its
 * parent. setView stores the text view and computes the two boundaries, and overScrollBy shifts
 * them as the content scrolls after an accepted press.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrano.news.utils.ScreenUtils2;

/**
 * 新的滚动控件
 * 
 */
public class ImageScrollView extends ScrollView {
	/**
	 * Y of the last accepted or tested press plus secondBoundary, compared with boundary.
	 */
	private int touchPosition ;
	private boolean allowClick;
	private int boundary;
	private int secondBoundary;
	private int lastScrollY;
	private TextView textView;

	public void setView(TextView textView) {
		this.textView = textView;
		//计算触摸判断用的边界
		getMHight();
	}
	
	@SuppressWarnings("deprecation")
	private void getMHight(){
		// boundary lies 160 dp above the screen bottom and secondBoundary 400 dp above it, e.g.
		// 1440 and 720 for a 1920 px screen at density 3.
		boundary = ScreenUtils2.getHeightPixels() - ScreenUtils2.Dp2Px(getContext(), 160);
		secondBoundary = ScreenUtils2.getHeightPixels() - ScreenUtils2.Dp2Px(getContext(), 400);
	}

	public boolean isAllowClick() {
		return allowClick;
	}

	public void setAllowClick(boolean allowClick) {
		this.allowClick = allowClick;
	}

	public ImageScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX,
			int oldScrollY) {
		super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// After a press past the boundary, each scroll change lowers boundary and raises
		// secondBoundary by the scroll delta. scrollY is stored so that each delta is applied only
		// once, e.g. scrolling from 0 to 50 moves each boundary by 50.
		if (touchPosition >= boundary && lastScrollY != scrollY) {
			boundary -= scrollY - lastScrollY;
			secondBoundary += scrollY - lastScrollY;
			lastScrollY = scrollY;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(null != textView){
				// A zero secondBoundary is taken to mean the boundaries are not yet computed.
				if (secondBoundary == 0) {
					getMHight();
				}
				// E.g. y 800 with secondBoundary 720 gives 1520, which passes against a boundary
				// of 1440.
				touchPosition = (int) ev.getY() + secondBoundary;
				// Returning false on a press means this view gets none of the rest of the gesture,
				// and the parent is free to intercept it.
				if (textView.getLineCount() > 3
						&& touchPosition >= boundary) {
					if(textView.getLineCount() > 3){
						this.setFocusable(true);
						getParent().requestDisallowInterceptTouchEvent(true);
					}else{
						this.setFocusable(false);
						getParent().requestDisallowInterceptTouchEvent(false);
						return false;
					}
				}else {
					this.setFocusable(false);
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			}			

		// An accepted press, or any press when no text view is set, falls through to here; all
		// other actions go straight to the superclass.
		default:
			break;
		}		
		return super.dispatchTouchEvent(ev);
	}

}
