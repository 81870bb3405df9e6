/*
 * Deferred step that animates a channel item from the user grid toward the other grid. It reads
 * the window position of the other grid's child at its last visible position and uses that as the
 * end point. Start, end, item and the user grid go to the activity's animateItemMove, and then the
 * item's position is marked with userAdapter.setRemove.
 */
package com.norrano.news;

import android.widget.ImageView;

import com.norrano.news.bean.ChannelItem;

class ChannelMyGridMoveRunnable implements Runnable {
    final ChannelActivity channelActivity;
    final ImageView itemView;
    final int[] itemLocation;
    final ChannelItem channelItem;
    final int itemPosition;
    ChannelMyGridMoveRunnable(ChannelActivity channelActivity, ImageView item, int[] itemLocation, ChannelItem channelItem, int itemPosition) {
        this.channelActivity = channelActivity;
        this.itemView = item;
        this.itemLocation = itemLocation;
        this.channelItem = channelItem;
        this.itemPosition = itemPosition;
    }

    public void run() {
        // The try covers all three steps, so if the lookup or the animation throws, setRemove is
        // skipped and the exception is swallowed.
        try {
            int endLocation[] = new int[2];
            // 获取终点的坐标
            channelActivity.otherGrid.getChildAt(channelActivity.otherGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            channelActivity.animateItemMove(itemView, itemLocation, endLocation, channelItem, channelActivity.userGrid);
            channelActivity.userAdapter.setRemove(itemPosition);
        } catch (Exception e) {

        }
    }


}
