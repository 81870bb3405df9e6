/*
 * Copies a database lookup result into ImagesDetail.isFavorite. When the result is true and
 * photoViews exists, the favorite button switches to its highlighted image. Failures change
 * nothing.
 */
package com.norrano.news;

import com.norrano.news.cache2.DatabaseManager;

class ImageLikeStateListener implements DatabaseManager.BooleanCallback {
	final ImagesDetail detail;

	ImageLikeStateListener(ImagesDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onSuccess(boolean arg) {
		detail.isFavorite = arg;
		if (detail.isFavorite && detail.photoViews != null) {
			detail.favButton.setImageResource(R.drawable.article_like_h);
		}
	}

	@Override
	public void onFail(Exception e) {

	}

}
