package com.norrano.news;

import android.view.animation.Animation;

/**
 * Ends the fade-out of ImagesDetail_h5 (going back) by showing the image at the new index.
 */
class FadeOutListener implements Animation.AnimationListener {
	final ImagesDetail_h5 detail;

	FadeOutListener(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		detail.imageLayout.setAnimation(null);
		detail.showCurrentImage();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
