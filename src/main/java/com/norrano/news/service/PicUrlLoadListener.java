/*
 * Listens to article-picture loads started by loadPicture and treats success and failure the same
 * way. While picUrls still holds URLs, each finished load frees one slot and starts more pictures
 * while fewer than three run; unlike the HTTP callbacks, this does not wait for pendingTaskCount.
 * Once picUrls is empty, imageLoadingCount is reset and thumbnails are displayed until
 * displayPicture refuses. Cancel and start events change nothing.
 */
package com.norrano.news.service;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PicUrlLoadListener implements ImageLoadingListener
{
	final DownloadNewsService service;
	
	PicUrlLoadListener(DownloadNewsService service)
	{
		this.service = service;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1)
	{
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2)
	{
		// The seed entry keeps picUrls non-empty until a loop reaches it and loadPicture removes
		// it.
		if (service.picUrls.size() <= 0)
		{
			service.imageLoadingCount = 0;
			for (int i = 0; i < service.imageUrls.size(); i++)
			{
				if (!(service.displayPicture(service.imageUrls.get(i))))
					break;
			}
		} 
		else
		{
			if (service.imageLoadingCount > 0)
			{
				service.imageLoadingCount -= 1;
			}
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if (service.imageLoadingCount < 3)
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2)
	{
		if (service.picUrls.size() <= 0)
		{
			service.imageLoadingCount = 0;
			for (int i = 0; i < service.imageUrls.size(); i++)
			{
				if (!(service.displayPicture(service.imageUrls.get(i))))
					break;
			}
		} 
		else 
		{
			if (service.imageLoadingCount > 0)
			{
				service.imageLoadingCount -= 1;
			}
			for (int i = 0; i < service.picUrls.size(); i++)
			{
				if (service.imageLoadingCount < 3)
				{
					service.loadPicture(service.picUrls.get(i));
				}
			}
		}
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1)
	{
		
	}

}
