package com.norrano.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norrano.news.R;

/**
 * A scroll view with a header whose zoom image grows while the list is pulled down at its top
 * and springs back on release; the header scrolls with parallax (ScrollViewScrollListener).
 * The zoom, header and content layouts come from the scrollZoomView, scrollHeadView and
 * scrollContentView attributes (or PullToZoomView's zoomView, headerView, contentView).
 */
public class PullToZoomScrollViewEx extends LinearLayout implements PullToZoomBase<ScrollView> {

	public interface OnScrollChangedListener {
		void onInternalScrollChanged(int left, int top, int oldLeft, int oldTop);
	}

	ScrollView rootView;
	FrameLayout headerContainer;
	int headerHeight;
	private LinearLayout contentContainer;
	private View zoomView;
	private View headerView;
	private boolean zoomEnabled = true;
	private boolean parallax = true;
	private boolean hideHeader;
	private boolean zooming;
	private float lastY = -1;
	/** Zoom, header and content layouts from the PullToZoomScrollView attributes. */
	private int[] scrollLayouts;
	private OnScrollChangedListener scrollChangedListener;

	public PullToZoomScrollViewEx(Context context) {
		this(context, null);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		scrollChangedListener = new ScrollViewScrollListener(this);
		rootView = new ScrollView(context) {
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				if (scrollChangedListener != null) {
					scrollChangedListener.onInternalScrollChanged(l, t, oldl, oldt);
				}
			}
		};
		rootView.setFillViewport(true);
		contentContainer = new LinearLayout(context);
		contentContainer.setOrientation(VERTICAL);
		headerContainer = new FrameLayout(context);
		contentContainer.addView(headerContainer, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rootView.addView(contentContainer, new ScrollView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(rootView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TypedArray s = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomScrollView);
		scrollLayouts = new int[] { s.getResourceId(R.styleable.PullToZoomScrollView_scrollZoomView, 0),
				s.getResourceId(R.styleable.PullToZoomScrollView_scrollHeadView, 0),
				s.getResourceId(R.styleable.PullToZoomScrollView_scrollContentView, 0) };
		s.recycle();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
		handleStyledAttributes(a);
		a.recycle();
	}

	@Override
	public void handleStyledAttributes(TypedArray a) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// PullToZoomView's attributes first, else the PullToZoomScrollView ones.
		int zoomRes = a.getResourceId(R.styleable.PullToZoomView_zoomView, scrollLayouts[0]);
		int headerRes = a.getResourceId(R.styleable.PullToZoomView_headerView, scrollLayouts[1]);
		int contentRes = a.getResourceId(R.styleable.PullToZoomView_contentView, scrollLayouts[2]);
		parallax = a.getBoolean(R.styleable.PullToZoomView_isHeaderParallax, true);
		if (zoomRes != 0) {
			zoomView = inflater.inflate(zoomRes, headerContainer, false);
			headerContainer.addView(zoomView);
		}
		if (headerRes != 0) {
			headerView = inflater.inflate(headerRes, headerContainer, false);
			headerContainer.addView(headerView);
		}
		if (contentRes != 0) {
			contentContainer.addView(inflater.inflate(contentRes, contentContainer, false));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children written inside the tag in a layout go into the scrolled content.
		while (getChildCount() > 1) {
			View child = getChildAt(1);
			removeViewAt(1);
			contentContainer.addView(child);
		}
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
		headerContainer.setLayoutParams(params);
		headerHeight = params.height;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isPullToZoomEnabled() && rootView.getScrollY() == 0 && ev.getY() - lastY > 10) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float pulled = ev.getY() - lastY;
			if (headerHeight > 0 && pulled > 0) {
				zooming = true;
				setHeaderHeight(headerHeight + (int) (pulled / 2));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (zooming) {
				zooming = false;
				setHeaderHeight(headerHeight);
			}
			return true;
		default:
			return true;
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	@Override
	public boolean isPullToZoomEnabled() {
		return zoomEnabled && zoomView != null;
	}

	@Override
	public boolean isParallax() {
		return parallax;
	}

	@Override
	public boolean isHideHeader() {
		return hideHeader;
	}

	@Override
	public boolean isZooming() {
		return zooming;
	}

	@Override
	public View getZoomView() {
		return zoomView;
	}

	@Override
	public View getHeaderView() {
		return headerView;
	}

	/** The inner ScrollView (the program's callers look views up through it). */
	@Override
	public ScrollView getRootView() {
		return rootView;
	}
}
