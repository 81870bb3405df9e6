/*
 * Stops a NewsListFragment2's pull-to-refresh spinner. Run it on the UI thread, since it changes a
 * view.
 */
package com.norrano.news.fragment;

// |结束下拉刷新状态
class RefreshStopTask2 implements Runnable
{
	RefreshStopTask2(NewsListFragment2 fragment)
	{
		owner = fragment;
	}

	final NewsListFragment2 owner;

	@Override
	public void run()
	{
		owner.swipeRefresh.setRefreshing(false);
	}

}
