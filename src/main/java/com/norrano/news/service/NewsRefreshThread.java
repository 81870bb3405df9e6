/*
 * Repeats the first-bind fetch sequence, started from onRebind after resetState has emptied the
 * queues. It queues and requests pages 0 and 1 of every default user channel, so capped requests
 * wait in newsListUrls, and then requests one image list.
 */
package com.norrano.news.service;

import com.norrano.news.bean.ChannelManage;
import com.norrano.news.common.ApiUrls;

class NewsRefreshThread extends Thread
{
	final DownloadNewsService service;
	
	NewsRefreshThread(DownloadNewsService service)
	{
		this.service = service;
	}
	public void run()
	{
		for (int i = 0; i < ChannelManage.defaultUserChannels.size(); i++)
		{
			service.newsListUrls.add(ApiUrls.getNewsList(
					ChannelManage.defaultUserChannels.get(i).getId(), 0));
			String url = ApiUrls.getNewsList(
					ChannelManage.defaultUserChannels.get(i).getId(), 0);
			service.fetchNewsList(url);
			service.newsListUrls.add(ApiUrls.getNewsList(
					ChannelManage.defaultUserChannels.get(i).getId(), 1));
			 url = ApiUrls.getNewsList(
					ChannelManage.defaultUserChannels.get(i).getId(), 1);
			service.fetchNewsList(url);
		}
		String url =ApiUrls.getNewsList(7, 1)+"&articleType=2";
		service.fetchImageList(url);
	}
}
