/*
 * Gives PullToZoomScrollViewEx a parallax header. When pull-to-zoom and parallax are both on, the
 * header's content is shifted by 65% of how far the page has scrolled over the header.
 */
package com.norrano.news.view;

import android.widget.ScrollView;

class ScrollViewScrollListener implements PullToZoomScrollViewEx.OnScrollChangedListener {

	final PullToZoomScrollViewEx scrollView;

	ScrollViewScrollListener(PullToZoomScrollViewEx scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void onInternalScrollChanged(int left, int top, int oldLeft, int oldTop) {
		if (scrollView.isPullToZoomEnabled() && scrollView.isParallax()) {
			// f is the scrolled amount over the header. With headerHeight 600, header bottom 600
			// and scrollY 200, f = 200.
			float f = (float) (scrollView.headerHeight - scrollView.headerContainer.getBottom() + ((ScrollView) scrollView.rootView)
					.getScrollY());
			if ((f > 0.0F) && (f < scrollView.headerHeight)) {
				// Continuing the example, 0.65 × 200 gives 130, and scrollTo(0, -130) moves the
				// header content down 130 px, so it trails the page.
				int temp2 = (int) (0.65D * f);
				scrollView.headerContainer.scrollTo(0, -temp2);
			} else if (scrollView.headerContainer.getScrollY() != 0) {
				// Outside 0 < f < headerHeight the header scroll is reset to 0, and only when it
				// is not already 0.
				scrollView.headerContainer.scrollTo(0, 0);
			}
		}
	}

}
