/*
 * Contract for a pull-to-zoom view: it reports its mode flags, exposes its zoom, header and root
 * views, and applies styled XML attributes.
 */
package com.norrano.news.view;

import android.content.res.TypedArray;
import android.view.View;

public interface PullToZoomBase<T extends View> {

	public boolean isPullToZoomEnabled();

	public boolean isParallax();

	public boolean isHideHeader();

	public boolean isZooming();

	public View getZoomView();

	public View getHeaderView();

	public T getRootView();

	public void handleStyledAttributes(TypedArray a);

}
