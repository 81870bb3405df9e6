/*
 * Listens to thumbnail displays started by displayPicture. Success and failure both free one load
 * slot and try to display further queued thumbnails, stopping at the first refusal; nothing
 * happens once imageUrls is empty.
 */
package com.norrano.news.service;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbLoadListener implements ImageLoadingListener
{
	final DownloadNewsService service;
	
	ThumbLoadListener(DownloadNewsService service)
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
		if (service.imageUrls.size() == 0)
			return;
		// The counter is kept from going below zero because other listeners reset it to 0 while
		// earlier loads may still finish.
		if (service.imageLoadingCount > 0)
		{
			service.imageLoadingCount -= 1;
		}
		for (int i = 0; i < service.imageUrls.size(); i++)
		{
			if (!(service.displayPicture(service.imageUrls.get(i))))
				break;
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2)
	{
		if (service.imageUrls.size() != 0)
		{
			if (service.imageLoadingCount > 0)
			{
				service.imageLoadingCount -= 1;
			}
			for (int i = 0; i < service.imageUrls.size(); i++)
			{
				if (!(service.displayPicture(service.imageUrls.get(i))))
					break;
			}
		}
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1)
	{
		
	}

}
