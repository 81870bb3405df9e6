/*
 * Moves from the splash screen to MainActivity when run, unless paused is set, as it is once the
 * enter button has already opened MainActivity.
 */
package com.norrano.news;

import android.content.Intent;

class SplashTimeoutRunnable implements Runnable {
	final LunchActivity1 activity;

	SplashTimeoutRunnable(LunchActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.paused) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			activity.finish();
		}
	}

}
