/*
 * Handles the image-list response: for each listed article it queues and requests an image-detail
 * URL and queues the article's thumbnails in imageUrls. After a failure it moves on to thumbnails,
 * and when the data cannot be parsed it moves on to article pictures. Both fallbacks wait until no
 * HTTP request is pending.
 */
package com.norrano.news.service;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ImageBean;

import java.util.List;

class ImageListCallback extends RequestCallBack<String>
{
	final DownloadNewsService service;
	final String url;
	
	ImageListCallback(DownloadNewsService service,String url)
	{
		this.service = service;
		this.url = url;
	}
	public void onFailure(HttpException arg0, String arg1)
	{
		service.endTask();
		if (service.pendingTaskCount <= 0)
		{
			// Resetting imageLoadingCount lets displayPicture start up to three thumbnails; the
			// loop stops at the first refusal.
			service.imageLoadingCount = 0;
			for (int i = 0; i < service.imageUrls.size(); i++)
			{
				boolean loading = service.displayPicture(service.imageUrls.get(i));
				if (!(loading))
					break;
			}
		}
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0)
	{
		service.endTask();
		service.cacheResponse(url, arg0
				.result);
		JsonResult reJson = JsonResult.parseJsonObject(arg0.result);
		if (reJson.noError())
		{
			ImageBean imageBean = null;
			try
			{
				imageBean = JSONObject.parseObject(reJson.getData(),
						ImageBean.class);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			if (imageBean != null)
			{
				for (int i = 0; i < imageBean.getNew_list().size(); i++)
				{
					// The detail URL is a fixed endpoint prefix followed by the article id.
					service.imageDetailUrls
							.add("http://api.newsdata.example/api/show"
									+ imageBean.getNew_list().get(i)
											.getArticle_id());
					service.fetchImageDetail("http://api.newsdata.example/api/show"
							+ imageBean.getNew_list().get(i)
									.getArticle_id());

				}
				for (int i = 0; i < imageBean.getNew_list().size(); i++)
				{
					List<String> thumbList = imageBean.getNew_list().get(i)
							.getArticle_thumb();
					for (int j = 0; j < thumbList.size(); j++)
					{
						service.imageUrls.add(thumbList.get(j));
						// Once any image-detail request above has been sent, pendingTaskCount is
						// above zero and the thumbnails are only queued; later stages display
						// them.
						if (service.pendingTaskCount > 0)
							continue;
						service.imageLoadingCount = 0;
						if (!(service.displayPicture(thumbList.get(j))))
							break;
					}
				}
			} else
			{
				if (service.pendingTaskCount > 0)
					return;

				for (int i = 0; i < service.picUrls.size(); i++)
				{
					if ((service.pendingTaskCount <= 0)
							&& (service.imageLoadingCount < 3))
					{
						service.loadPicture(service.picUrls
								.get(i));
					}
				}
			}
		}
	}

}
