/*
 * Quintic ease-out curve 1 + (t − 1)^5; for example, 0.5 maps to 1 − 0.03125 = 0.96875.
 */
package com.norrano.news.view;

import android.view.animation.Interpolator;

final class QuintEaseOutInterpolator implements Interpolator {

	public QuintEaseOutInterpolator() {
	}

	public float getInterpolation(float f) {
		f--;
		return 1.0F + f * (f * (f * (f * f)));
	}

}
