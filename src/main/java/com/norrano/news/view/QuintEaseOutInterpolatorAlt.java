package com.norrano.news.view;

import android.view.animation.Interpolator;

/**
 * The same quintic ease-out, 1 + (t − 1)^5: 0 maps to 0, 1 to 1, and early values rise fast.
 */
final class QuintEaseOutInterpolatorAlt implements Interpolator
{

	QuintEaseOutInterpolatorAlt()
	{
	}

	public float getInterpolation(float f)
	{
		f--;
		return f * f * f * f * f + 1.0F;
	}
}
