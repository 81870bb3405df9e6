/*
 * Opens the activity's image view through jumpToShwoImags when a feedback image row is clicked,
 * but only once the adapter exists; otherwise the click does nothing.
 */
package com.norrano.news;

import android.view.View;

class ShowImagesClickListener implements View.OnClickListener {

	final UFeedBackActivity.FeedBackImageHolder owner;

	ShowImagesClickListener(UFeedBackActivity.FeedBackImageHolder xowner) {
		owner = xowner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.adapter != null) {
			owner.activity.jumpToShwoImags();
		}
	}

}
