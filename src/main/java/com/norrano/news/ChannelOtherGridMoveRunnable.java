/*
 * Deferred step that animates a channel item from the other grid toward the user grid, mirroring
 * ChannelMyGridMoveRunnable. The end point is the window position of the user grid's child at its
 * last visible position. The other grid is passed to animateItemMove, and otherAdapter.setRemove
 * then marks the item's position.
 */
package com.norrano.news;

import android.widget.ImageView;

import com.norrano.news.bean.ChannelItem;

class ChannelOtherGridMoveRunnable implements Runnable {
    final ChannelActivity channelActivity;
    final ImageView itemView;
    final int[] itemLocation;
    final ChannelItem channelItem;
    final int itemPosition;
    ChannelOtherGridMoveRunnable(ChannelActivity channelActivity, ImageView view, int[] location, ChannelItem channelItem, int itemPosition) {
        this.channelActivity = channelActivity;
        this.itemView = view;
        this.itemLocation = location;
        this.channelItem = channelItem;
        this.itemPosition = itemPosition;
    }

    public void run() {
        // Any exception in these steps is swallowed, so a failed lookup skips both the animation
        // and setRemove.
        try {
            int endLocation[] = new int[2];
            // 获取终点的坐标
            channelActivity.userGrid.getChildAt(channelActivity.userGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            channelActivity.animateItemMove(itemView, itemLocation, endLocation, channelItem, channelActivity.otherGrid);
            channelActivity.otherAdapter.setRemove(itemPosition);
        } catch (Exception e) {
        }
    }

}
