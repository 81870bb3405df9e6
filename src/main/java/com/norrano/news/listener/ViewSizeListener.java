package com.norrano.news.listener;

/**
 * Told when a view (MyWebView) changes its size.
 */
public interface ViewSizeListener {
	void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
