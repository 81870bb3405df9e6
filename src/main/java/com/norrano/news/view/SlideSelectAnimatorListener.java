/*
 * Animator update listener that moves a SlideSelectView: each frame sets currentOffset to
 * targetOffset minus the animated value, then redraws the view.
 */
package com.norrano.news.view;

import android.animation.ValueAnimator;

class SlideSelectAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final SlideSelectView slideSelectView;
	
	SlideSelectAnimatorListener(SlideSelectView slideSelectView) {
		this.slideSelectView = slideSelectView;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {  
		// The animator must produce Float values, or this cast throws.
		float currentValue = (Float) animation.getAnimatedValue();  
		slideSelectView.currentOffset = slideSelectView.targetOffset - currentValue; 
		slideSelectView.invalidate();
	}
}
