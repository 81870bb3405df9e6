/*
 * Disables moves in a DragGrid while an item-shift animation runs. When the animation matching
 * grid.lastMoveAnimation ends, it swaps the dragged item into dropPosition in the
 * ChannelDragAdapter and allows moves again.
 */
package com.norrano.news.view;

import android.view.animation.Animation;

import com.norrano.news.adapter.ChannelDragAdapter;

class DragAnimationListener implements Animation.AnimationListener {

	final DragGrid grid;
	
	DragAnimationListener(DragGrid grid) {
		this.grid = grid;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		grid.moveDisabled = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the animation whose toString matches lastMoveAnimation commits the swap and clears
		// moveDisabled; any other animation ends with moves still blocked.
		if (animation.toString().equalsIgnoreCase(grid.lastMoveAnimation)) {
			ChannelDragAdapter adapter = ((ChannelDragAdapter) grid.getAdapter());
			adapter.exchange(grid.startPosition, grid.dropPosition);
			// The dragged item now sits at dropPosition, so the next swap starts from there.
			grid.startPosition = grid.dropPosition;
			grid.dragPosition = grid.dropPosition;
			grid.moveDisabled = false;
		}
	}

}
