/*
 * Leaves the splash screen when the user taps to enter. It swaps the skip text for a spinning
 * image, starts MainActivity with a slide transition and finishes the splash activity.
 */
package com.norrano.news;

import android.content.Intent;
import android.view.View;

class SplashEnterClickListener implements View.OnClickListener {
	final LunchActivity1 activity;

	SplashEnterClickListener(LunchActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.skipText.setVisibility(View.GONE);
		activity.skipImage.setVisibility(View.VISIBLE);
		activity.skipImage.setAnimation(activity.rotateAnimation);
		activity.rotateAnimation.startNow();
		// Setting paused stops SplashTimeoutRunnable from starting MainActivity a second time.
		activity.paused = true;
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		activity.finish();
	}

}
