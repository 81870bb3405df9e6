/*
 * Handles one image-detail response; on success it caches the raw text and appends the image URLs
 * the response lists to picUrls. Both outcomes free the request slot and send more queued
 * image-detail requests while fewer than three are out. Once no HTTP request is pending, they
 * start picture loads.
 */
package com.norrano.news.service;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.ImageDetailBean;

class ImageDetailCallback extends RequestCallBack<String>
{
	final DownloadNewsService service;
	final String url;
	
	ImageDetailCallback(DownloadNewsService service,String url)
	{
		this.service = service;
		this.url = url;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1)
	{
		service.endTask();
		// newsRequestCount is shared with news-list requests, so a slot freed here can later be
		// taken by either kind.
		service.newsRequestCount--;
		for (int i = 0; i < service.imageDetailUrls.size(); i++)
		{
			if (service.newsRequestCount < 3)
			{
				service.fetchImageDetail(service.imageDetailUrls.get(i));
			}
		}
		if (service.pendingTaskCount <= 0)
		{
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0)
	{
		service.endTask();
		service.newsRequestCount--;
		service.cacheResponse(url, arg0.result);
		ImageDetailBean imageDetailBean = null;
		try
		{
			// A parse failure leaves the bean null, so no URLs are added, but the queued requests
			// below still go out.
			imageDetailBean = JSONObject.parseObject(arg0.result,ImageDetailBean.class);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Image URLs are added only when the error field is exactly "0".
		if ((imageDetailBean != null) && (imageDetailBean.getError().equals("0")))
		{
			for (int j = 0; j < imageDetailBean.getImgurls().size(); j++)
			{
				service.picUrls.add(imageDetailBean.getImgurls().get(j));
			}
		}
		for (int i = 0; i < service.imageDetailUrls.size(); i++)
		{
			if (service.newsRequestCount < 3)
			{
				service.fetchImageDetail(service.imageDetailUrls.get(i));
			}
		}
		if (service.pendingTaskCount <= 0)
		{
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if ((service.pendingTaskCount <= 0) && (service.imageLoadingCount < 3))
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
	}
}
