/*
 * Begins a drag in DragGrid when an item at position 2 or later is long-pressed. It measures the
 * item, works out the grid's row count and the touch offsets, snapshots the item into a bitmap,
 * vibrates, and calls startDrag. It then hides the original cell. onItemLongClick returns true
 * only when a drag starts.
 */
package com.norrano.news.view;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norrano.news.R;

class DragGridLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	
	final DragGrid grid;
	final MotionEvent event;
	
	DragGridLongClickListener(DragGrid grid, MotionEvent event) {
		this.grid = grid;
		this.event = event;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long rowId) {
		boolean flag = false;
		int x = (int) event.getX();
		int y = (int) event.getY();
		grid.startPosition = position;
		grid.dragPosition = grid.startPosition;
		// Positions 0 and 1 cannot be dragged, and for them the method returns false.
		if (grid.startPosition <= 1) {
		} else {
			// 否则记录当前值
			ViewGroup itemLayout = (ViewGroup) grid.getChildAt(grid.dragPosition- grid.getFirstVisiblePosition());
			TextView tv = (TextView) itemLayout.findViewById(R.id.text_item);
			// Marks the pressed item's text as selected and disabled while it is being dragged.
			tv.setSelected(true);
			tv.setEnabled(false);
			grid.itemHeight = itemLayout.getHeight();
			grid.itemWidth = itemLayout.getWidth();
			
			// Row count, for example with 11 items and columnCount 4: t = 2, spareU = 3, so spareT
			// = 3 rows.
			grid.spareR = grid.getCount();
			int t = grid.spareR / grid.columnCount;
			grid.spareU = grid.spareR % grid.columnCount;
			if (grid.spareU != 0) {
				grid.spareT = t + 1;
			} else {
				grid.spareT = t;
			}
			if (grid.dragPosition == AdapterView.INVALID_POSITION) {
				return flag;
			}
			// Offset of the initial touch (startX, startY) inside the item, so the dragged image
			// keeps the same grip point.
			grid.dragOffsetX = grid.startX - itemLayout.getLeft();
			grid.dragOffsetY = grid.startY - itemLayout.getTop();
			// Raw minus local coordinates gives the grid's offset on screen.
			grid.unusedCounter = (int) (event.getRawX() - x);
			grid.spareF = (int) (event.getRawY() - y);

			grid.dragParent = itemLayout;
			// Drops any old cache so the bitmap shows the item's current selected state.
			itemLayout.destroyDrawingCache();
			itemLayout.setDrawingCacheEnabled(true);
			Bitmap bm = Bitmap.createBitmap(itemLayout.getDrawingCache());
			grid.vibrator.vibrate(50);
			grid.startDrag(bm, (int) event.getRawX(), (int) event.getRawY());
			grid.hideDropItem();
			itemLayout.setVisibility(View.INVISIBLE);
			grid.moveDisabled = false;
			// Stops parent views from intercepting later touch events, so drag moves reach the
			// grid.
			grid.requestDisallowInterceptTouchEvent(true);
			flag = true;
		}
		return flag;
	}
}
