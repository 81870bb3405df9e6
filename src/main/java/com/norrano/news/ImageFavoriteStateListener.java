/*
 * Stores a database lookup result in the gallery's collected flag; a failed lookup leaves the flag
 * unchanged.
 */
package com.norrano.news;

import com.norrano.news.cache2.DatabaseManager;

class ImageFavoriteStateListener implements DatabaseManager.BooleanCallback {
	final ImagesDetail_h5 detail;

	ImageFavoriteStateListener(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void onSuccess(boolean arg) {
		detail.collected = arg;
	}

	@Override
	public void onFail(Exception arg0) {
	}

}
