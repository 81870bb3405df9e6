package com.norrano.news;

/**
 * Ends the fade-out of ImagesDetail_h5 (going back) by showing the image at the new index, as
 * NextAnimListener does after the "next image" animation.
 */
class FadeOutListener extends NextAnimListener {

	FadeOutListener(ImagesDetail_h5 detail) {
		super(detail);
	}
}
