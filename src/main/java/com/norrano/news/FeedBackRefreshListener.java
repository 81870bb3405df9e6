/*
 * Starts a feedback conversation sync when the user pulls to refresh; FeedBackReplyListener stops
 * the spinner once replies arrive.
 */
package com.norrano.news;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedBackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final UFeedBackActivity activity;

	FeedBackRefreshListener(UFeedBackActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onRefresh() {

		activity.syncConversation();
	}

}
