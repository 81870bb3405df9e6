/*
 * Handles one news-list page. On success it caches the text, then for each news entry it queues
 * and requests the detail URL and queues up to three non-empty picture URLs. A failure, or a page
 * that does not parse or reports an error, tries to start picture loads instead. In both cases the
 * list slot is released and queued list URLs are sent again while the cap of three allows.
 */
package com.norrano.news.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.NewsList;
import com.norrano.news.common.ApiUrls;

class NewsListCallback extends RequestCallBack<String>
{
	final DownloadNewsService service;
	final String url;
	
	NewsListCallback(DownloadNewsService service,String url)
	{
		this.service = service;
		this.url = url;
	}

	public void onFailure(HttpException error, String msg)
	{
		service.endTask();
		service.newsRequestCount--;
		for (int i = 0; i < service.newsListUrls.size(); i++)
		{
			if (service.newsRequestCount < 3)
			{
				service.fetchNewsList(service.newsListUrls.get(i));
			}
		}
		// A size of 1 means picUrls holds only the seed entry from resetState, so there is nothing
		// to load yet.
		if (service.picUrls.size() == 1)
			return;
		for (int i = 0; i < service.picUrls.size(); i++)
		{
			if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
			{
				service.loadPicture(service.picUrls.get(i));
			}
		}
	}

	public void onSuccess(ResponseInfo<String> arg0)
	{
		service.endTask();
		service.cacheResponse(url, arg0.result);
		JsonResult reJson = JsonResult.parseJsonObject(arg0.result);
		NewsList newsList =NewsList.parseJsonObject(reJson);
		if ((newsList != null) && (newsList.noError()))
		{
			for (int i = 0; i < newsList.getNewsList().size(); i++)
			{
				NewsEntity newsEnity = newsList.getNewsList().get(i);
				if (newsEnity == null)
					continue;
				String newsDetailUrl = ApiUrls.getNewsDetail(newsEnity);
				service.newsDetailUrls.add(newsDetailUrl);
				service.fetchNewsDetail(newsDetailUrl);
				// Example: picOne "a.jpg", picTwo "" and picThr null queue only a.jpg.
				String defaultUrl = newsList.getNewsList().get(i).getPicOne();
				if ((defaultUrl != null) && (!("".equals(defaultUrl))))
				{
					service.picUrls.add(defaultUrl);
				}
				defaultUrl = newsList.getNewsList().get(i).getPicTwo();
				if ((defaultUrl != null) && (!("".equals(defaultUrl))))
				{
					service.picUrls.add(defaultUrl);
				}
				defaultUrl = newsList.getNewsList().get(i).getPicThr();
				if ((defaultUrl != null) && (!("".equals(defaultUrl))))
					service.picUrls.add(defaultUrl);
			}
		}
		else
		{
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
		// The slot is released only after this page's detail requests have gone out; fetchNewsList
		// checks the cap itself, so this loop needs no test.
		service.newsRequestCount--;
		for (int i = 0; i < service.newsListUrls.size(); i++)
		{
			service.fetchNewsList(service.newsListUrls.get(i));
		}
	}
}
