/*
 * Scrolls the feedback list to its last row; with an empty list the index passed is -1.
 */
package com.norrano.news;

class FeedBackScrollToBottomTask implements Runnable {
	final UFeedBackActivity activity;

	FeedBackScrollToBottomTask(UFeedBackActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void run() {
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}

}
