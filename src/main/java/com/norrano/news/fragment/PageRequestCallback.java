/*
 * Handles one news-list page request for NewsListFragment2. On start it sets a footer state for an
 * empty list, or shows the top progress bar otherwise. On error it loads from the fragment's
 * cache. On success it caches early pages, clears the loading flags and passes the text to
 * handleResponse with a mode chosen from hasMarked and refresh.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.norrano.news.callback.StringResultCallbackBase;

// |请求某一页数据的回调监听
class PageRequestCallback extends StringResultCallbackBase
{
	PageRequestCallback(NewsListFragment2 f, boolean b)
	{
		owner = f;
		refresh = b;
	}

	final NewsListFragment2 owner;
	final boolean refresh;

	@Override
	public void onStart()
	{
		if (owner.newsList == null || owner.newsList.size() == 0)
		{
			owner.setFooterState(2, null);
		}
		else
		{
			owner.mainActivity.refreshImage.setVisibility(View.INVISIBLE);
			owner.mainActivity.topProgress.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onError(HttpException error, String msg)
	{
		if (refresh)
		{
			// The refresh flag picks which cache load runs: 4 for a refresh, 5 for a load-more.
			owner.loadFromCache(4);
		}
		else
		{
			owner.loadFromCache(5);
		}
		owner.loading = false;
		owner.swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onSuccess(String t)
	{
		// |首次加载缓冲数据
		if (owner.page <= 1)
		{
			// Only pages 0 and 1 are cached, keyed one below the page. Example: page 1 saves under
			// the URL built for index 0.
			owner.saveCache(com.norrano.news.common.ApiUrls.getNewsList(owner.channelId, owner.page - 1), t);
		}

		owner.loading = false;
		owner.swipeRefresh.setRefreshing(false);
		// Mode 0 is used until the fragment is marked. After that, a refresh uses 1 and a
		// load-more uses 2.
		if (!owner.hasMarked)
		{
			owner.handleResponse(t, 0);
		}
		else
		{
			if (refresh)
			{
				owner.handleResponse(t, 1);
			}
			else
			{
				owner.handleResponse(t, 2);
			}
		}
	}
}
