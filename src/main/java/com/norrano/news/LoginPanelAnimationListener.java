package com.norrano.news;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the other-login panel has slid in, the quick re-login panel under it is hidden.
 */
class LoginPanelAnimationListener implements Animation.AnimationListener {
	final LoginActivity activity;

	LoginPanelAnimationListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.loginLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
