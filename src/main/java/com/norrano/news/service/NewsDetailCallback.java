/*
 * Handles one news-detail response and caches it on success without parsing it. Both outcomes free
 * a detail slot without letting the counter drop below zero. If no detail URL is still queued,
 * they start picture loads; otherwise they send queued image-detail and news-detail requests up to
 * their caps.
 */
package com.norrano.news.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class NewsDetailCallback extends RequestCallBack<String>
{
	final DownloadNewsService service;
	final String url;
	
	NewsDetailCallback(DownloadNewsService service,String url)
	{
		this.service = service;
		this.url = url;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1)
	{
		service.endTask();
		if (service.detailRequestCount > 0){
			service.detailRequestCount--;
		}
		// An empty detail queue means every news detail has already been sent, which is the point
		// where picture loads may begin.
		if (service.newsDetailUrls.size() == 0)
		{
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
		else
		{
			for (int i = 0; i < service.imageDetailUrls.size(); i++)
			{
				if (service.newsRequestCount < 3)
				{
					service.fetchImageDetail(service.imageDetailUrls.get(i));
				}
			}
			for (int i = 0; i < service.newsDetailUrls.size(); i++)
			{
				service.fetchNewsDetail(service.newsDetailUrls.get(i));
			}
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0)
	{
		service.endTask();
		if (service.detailRequestCount > 0){
			service.detailRequestCount--;
		}
		// On success, queued details are retried before the response is cached, so the else branch
		// below only tops up image-detail requests.
		for (int i = 0; i < service.newsDetailUrls.size(); i++)
		{
			service.fetchNewsDetail(service.newsDetailUrls.get(i));
		}
		service.cacheResponse(url, arg0
				.result);
		if (service.newsDetailUrls.size() == 0)
		{
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
		else
		{
			for (int i = 0; i < service.imageDetailUrls.size(); i++)
			{
				if (service.newsRequestCount < 3)
				{
					service.fetchImageDetail(service.imageDetailUrls.get(i));
				}
			}
		}
	}
}
