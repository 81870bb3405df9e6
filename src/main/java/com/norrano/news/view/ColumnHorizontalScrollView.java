package com.norrano.news.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The channel tab row: scrolls horizontally and shows the left and right shades while tabs are
 * hidden on that side.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

	private View tabs;
	private ImageView shadeLeft;
	private ImageView shadeRight;
	private int screenWidth;

	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setParam(Activity activity, int screenWidth, LinearLayout tabs, ImageView shadeLeft,
			ImageView shadeRight, LinearLayout moreColumns, RelativeLayout column) {
		this.screenWidth = screenWidth;
		this.tabs = tabs;
		this.shadeLeft = shadeLeft;
		this.shadeRight = shadeRight;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateShades(l);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateShades(getScrollX());
	}

	private void updateShades(int scrollX) {
		if (tabs == null || shadeLeft == null || shadeRight == null) {
			return;
		}
		int visible = getWidth() > 0 ? getWidth() : screenWidth;
		shadeLeft.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
		shadeRight.setVisibility(scrollX + visible < tabs.getWidth() ? View.VISIBLE : View.GONE);
	}
}
