/*
 * Gesture listener for RippleView. A long press starts the ripple at the event's position and
 * marks the view long-pressed. Single taps are only reported as consumed.
 */
package com.norrano.news.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final RippleView rippleView;
	
	RippleGestureListener(RippleView rippleView) {
		this.rippleView = rippleView;
	}

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        rippleView.animateRipple(event);
        rippleView.setLongPressed(true);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returning true tells the GestureDetector that the tap was handled.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
