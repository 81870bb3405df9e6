/*
 * A ScrollView that reports scroll positions to listeners. overScrollBy runs on scroll movement
 * and raises the half and bottom flags; reaching the end calls ScrollBottomListener2 and clears
 * touching. onTouchEvent calls ScrollBottomListener on an upward drag of more than 50 px, using
 * the start point that dispatchTouchEvent saved on ACTION_DOWN, and only while touching is false.
 * Each scroll change is passed on to ScrollChangedListener.
 */
package com.norrano.news.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

// 扩展ScrollView:检测是否滚动到底部
@SuppressLint("NewApi")
public class DetailScrollView extends ScrollView {

	public interface ScrollBottomListener {
		void onScrollBottom();
	}

	public interface OnScrollTopListener {
		void onScrollTop();
	}

	public interface ScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public interface ScrollBottomListener2 {
		void onScrollBottom1();
	}

	private ScrollBottomListener2 scrollViewListener = null;
	ScrollBottomListener scrollBottomListener;
	OnScrollTopListener scrollTopListener;
	private ScrollChangedListener scrollChangedListener;
	private boolean touching; // 到达底部后置为false，允许上拉触发onScrollBottom
	private double touchStartY; // 触摸开始的点
	boolean bottom;
	boolean half;

	public ScrollBottomListener2 getScrollViewListener() {
		return scrollViewListener;
	}

	public void setScrollViewListener(ScrollBottomListener2 scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public boolean isBottom() {
		return bottom;
	}

	public void setBottom(boolean bottom) {
		this.bottom = bottom;
	}

	public boolean isHalf() {
		return half;
	}

	public void setHalf(boolean half) {
		this.half = half;
	}

	public ScrollBottomListener getScrollBottomListener() {
		return scrollBottomListener;
	}

	public void setScrollBottomListener(ScrollBottomListener scrollBottomListener) {
		this.scrollBottomListener = scrollBottomListener;
	}

	public OnScrollTopListener getScrollListener() {
		return scrollTopListener;
	}

	public void setScrollListener(OnScrollTopListener scrollListener) {
		this.scrollTopListener = scrollListener;
	}

	public void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
		this.scrollChangedListener = scrollChangedListener;
	}

	public DetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Example with range 2000 and overscroll 0: 1200 is past 1000, so the lower half; 2000
		// reaches bottom; 1400 is at or below 1500, so half is cleared.
		touching = true;
		int newScrollY = scrollY + deltaY;
		int maxScrollY = maxOverScrollY + scrollRangeY;
		bottom = false;
		// 超过一半视为已滚到下半部分，达到最大值视为到底部
		if (newScrollY > maxScrollY * 1 / 2) {
			if (newScrollY >= maxScrollY) {
				touching = false;
				half = true;
				bottom = true;
				if (scrollViewListener != null)
					scrollViewListener.onScrollBottom1();
			} else if (newScrollY <= maxScrollY - 500) { // 距底部500px以上时清除half标记
				half = false;
			}
			// Called at every step past the midpoint, bottom included.
			if (scrollTopListener != null)
				scrollTopListener.onScrollTop();
		} else {
			half = false;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Fires once after the bottom is reached, when the finger is more than 50 px above its
			// down point; touching stays true until overScrollBy reaches the maximum again.
			if (!touching && ev.getY() < (touchStartY - 50) && scrollBottomListener != null) { // 控制手动触摸时的触发
				touching = true;
				scrollBottomListener.onScrollBottom();
				return super.onTouchEvent(ev);
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// dispatchTouchEvent sees ACTION_DOWN before onTouchEvent or any child does, so the
			// start point is recorded even when a child takes the touch.
			touchStartY = ev.getY();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener is called after the ScrollView's own handling, with the same values.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangedListener != null) {
			scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
