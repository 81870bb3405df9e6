/*
 * Posted by refreshAndScrollTop two seconds after the refresh starts, this turns off the list
 * activity's swipe refresh spinner.
 */
package com.norrano.news.base;

/**
 * 停止刷新
 * 
 */
class StopRefreshRunnable implements Runnable {
	final BaseListActivity activity;

	StopRefreshRunnable(BaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.swipeRefreshLayout.setRefreshing(false);
	}

}
