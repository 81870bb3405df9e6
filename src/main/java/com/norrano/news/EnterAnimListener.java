package com.norrano.news;

import android.view.animation.Animation;

/**
 * Ends the entry animation of ImagesDetail_h5's text: once it is in, the scroll state is taken
 * again, which shows the overlay when the page already fits.
 */
class EnterAnimListener implements Animation.AnimationListener {
	final ImagesDetail_h5 detail;

	EnterAnimListener(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animation.setAnimationListener(null);
		detail.contentText.setAnimation(null);
		detail.bottomLayout.setAnimation(null);
		detail.updateScrollState();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
