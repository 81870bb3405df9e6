/*
 * Smoothly scrolls the gallery's scroll view back to the top, but only while contentImage has an
 * animation attached.
 */
package com.norrano.news;

class ScrollToTopRunnable implements Runnable {
	final ImagesDetail_h5 detail;

	ScrollToTopRunnable(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		if (detail.contentImage.getAnimation() != null) {
			detail.scrollView.smoothScrollTo(0, 0);
		}
	}

}
