/*
 * Runnable that asks the given RippleView to redraw each time it runs.
 */
package com.norrano.news.view;

class RippleInvalidateRunnable implements Runnable {

	final RippleView rippleView;
	
	RippleInvalidateRunnable(RippleView rippleView) {
		this.rippleView = rippleView;
	}
	
    @Override
    public void run() {
        rippleView.invalidate();
    }

}
