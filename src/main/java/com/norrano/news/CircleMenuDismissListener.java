/*
 * Runs when the dialog it is registered on is dismissed, starting the animation from
 * AnimationUtils2.getRote360() on CircleActivity's titleButton each time the dialog closes.
 */
package com.norrano.news;

import android.content.DialogInterface;

import com.norrano.news.utils.AnimationUtils2;

class CircleMenuDismissListener implements DialogInterface.OnDismissListener {
    final CircleActivity circleActivity;

    CircleMenuDismissListener(CircleActivity circleActivity) {
        this.circleActivity = circleActivity;
    }

    public void onDismiss(DialogInterface dialog) {
        circleActivity.titleButton.startAnimation(AnimationUtils2.getRote360());
    }
}
