/*
 * Redraws the feedback list on the handler's thread by telling the adapter its data changed;
 * message contents are ignored.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

class FeedBackRefreshHandler extends Handler {
	final UFeedBackActivity activity;

	FeedBackRefreshHandler(UFeedBackActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}

}
