/*
 * Pull-to-refresh list that keeps a pinned section header over its top edge. onMeasure sizes the
 * header, onLayout places it at the top and calls configureHeaderView with the first visible
 * position, which asks the adapter for a header state and sets the header's content, alpha and
 * vertical offset. dispatchDraw then paints the header over the list whenever it is visible.
 */
package com.norrano.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HeadListView extends PullToRefreshListView{

	private View pinnedHeaderView;
	private PinnedHeaderAdapter pinnedAdapter;
	private int headerWidth;
	private int headerHeight;
	private boolean headerVisible;

	public HeadListView(Context context) {
		super(context);
	}

	public HeadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if(pinnedHeaderView!=null){
			// Resets the header to the top before configureHeaderView may shift it upward.
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(((ListView)getRefreshableView()).getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(pinnedHeaderView!=null){
			// The header is measured with the list's own specs, and its size is kept for layout.
			measureChild(pinnedHeaderView, widthMeasureSpec,
					heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		if(pinnedHeaderView!=null){
			// Turns off the fading edge so it cannot fade over the header; requestLayout then
			// reruns measure and layout so the header is sized and placed.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter must implement PinnedHeaderAdapter, or this cast throws ClassCastException.
		pinnedAdapter = (PinnedHeaderAdapter)adapter;
	}

	// header states: 0 = gone, 1 = visible, 2 = pushed up by the next section
	public void configureHeaderView(int position) {
		// Needs setAdapter to have run first, as pinnedAdapter is used without a null check.
		if (pinnedHeaderView == null) {
			return;
		}
		int state = pinnedAdapter.getHeaderState(position);
		switch (state) {
		case 0:{
			headerVisible = false;
			break;
		}

		case 1:{
			pinnedAdapter.configureHeader(pinnedHeaderView, position, 255);
			// Drawn fully opaque; re-laid out only if an earlier push moved it off the top.
			if (pinnedHeaderView.getTop() != 0) {
				pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		}

		case 2:{
			View firstView = ((ListView)getRefreshableView()).getChildAt(0);
			int bottom = firstView.getBottom();
			int headerHeight = pinnedHeaderView.getHeight();
			int y;
			int alpha;
			// Example: header height 100 and first child bottom 40 give y = -60 and alpha
			// 255*40/100 = 102, so the header slides up with its bottom on the first child's
			// bottom and fades.
			if (bottom < headerHeight) {
				y = (bottom - headerHeight);
				alpha = 255 * (headerHeight + y) / headerHeight;
			} else {
				y = 0;
				alpha = 255;
			}
			pinnedAdapter.configureHeader(pinnedHeaderView, position, alpha);
			if (pinnedHeaderView.getTop() != y) {
				// The bottom uses the measured height in the field, while the local headerHeight
				// shadows it for the offset and alpha calculation.
				pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
			}
			headerVisible = true;
			break;
		}
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// 在其他组件和ListView及其子元素绘制完之后，才来绘制pinnedHeaderView,
		// 避免pinnedHeaderView可能被元素之间的重叠内容最后绘制的视觉错误
		if(headerVisible){
			long d = getDrawingTime();
			drawChild(canvas, pinnedHeaderView,d);
		}
	}
		
}
