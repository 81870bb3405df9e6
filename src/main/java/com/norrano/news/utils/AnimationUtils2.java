package com.norrano.news.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Ready-made animations: the menu arrow's half turns and the bars that slide off and back onto the
 * bottom or top of the screen.
 */
public class AnimationUtils2 {
	private static final long DURATION = 300;

	private static Animation rotate(float from, float to) {
		Animation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(DURATION);
		animation.setFillAfter(true);
		return animation;
	}

	private static TranslateAnimation slideY(float fromY, float toY) {
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(DURATION);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation getRote180() {
		return rotate(0, 180);
	}

	public static Animation getRote360() {
		return rotate(180, 360);
	}

	public static TranslateAnimation getOutScreenBottom() {
		return slideY(0, 1);
	}

	public static TranslateAnimation getInScreenBottom() {
		return slideY(1, 0);
	}

	public static TranslateAnimation getOutScreenTop() {
		return slideY(0, -1);
	}

	public static TranslateAnimation getInScreenTop() {
		return slideY(-1, 0);
	}
}
