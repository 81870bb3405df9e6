/*
 * Finishes the animation that moves a channel item between ChannelActivity's two grids. The
 * activity's isEditing flag is true from the animation's start until its end. The grid passed in
 * decides which side is updated. A DragGrid makes otherAdapter visible and refreshed while
 * userAdapter.remove() is called; any other grid does the reverse.
 */
package com.norrano.news;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.norrano.news.view.DragGrid;

class ChannelAnimationEndListener implements Animation.AnimationListener {
    final ChannelActivity channelActivity;
    final ViewGroup parentGroup;
    final View animatedView;
    final GridView targetGridView;

    ChannelAnimationEndListener(ChannelActivity channelActivity, ViewGroup parentGroup, View animatedView, GridView targetGridView) {
        this.channelActivity = channelActivity;
        this.parentGroup = parentGroup;
        this.animatedView = animatedView;
        this.targetGridView = targetGridView;
    }

    public void onAnimationEnd(Animation animation) {

        // The animated view is only needed while the animation runs, so it is taken out of its
        // parent before the adapters refresh.
        this.parentGroup.removeView(this.animatedView);
        if (targetGridView instanceof DragGrid) {
            channelActivity.otherAdapter.setVisible(true);
            channelActivity.otherAdapter.notifyDataSetChanged();
            channelActivity.userAdapter.remove();
        } else {
            channelActivity.userAdapter.setVisible(true);
            channelActivity.userAdapter.notifyDataSetChanged();
            channelActivity.otherAdapter.remove();
        }
        // onAnimationStart set isEditing to true, so the flag stays true for the whole move and is
        // cleared only after both adapters have been updated.
        channelActivity.isEditing = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        channelActivity.isEditing = true;
    }


}
