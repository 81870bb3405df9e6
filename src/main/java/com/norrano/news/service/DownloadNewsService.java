/*
 * Bound service that preloads news: it requests news lists, news details, an image list and image
 * details over HTTP, and caches each successful response in a file. It then loads the pictures
 * that those responses name through the image loader. Request callbacks and image listeners share
 * its queues and counters and keep pulling more work from them, with each kind of work capped at
 * three by a counter. The first image loads start only when no HTTP request is pending, and
 * article pictures in picUrls come before thumbnails in imageUrls. Each bind or rebind resets this
 * state and starts a fresh fetch thread.
 */
package com.norrano.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.FileUtils;

import java.util.ArrayList;

public class DownloadNewsService extends Service
{
	private DisplayImageOptions imageOptions;
	/**
	 * picUrls and imageUrls hold images not yet requested; the three *DetailUrls and newsListUrls
	 * lists hold URLs waiting for a free request slot.
	 */
	ArrayList<String> picUrls = new ArrayList<String>();
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String>  newsDetailUrls = new ArrayList<String>();
	ArrayList<String>  imageDetailUrls = new ArrayList<String>();
	ArrayList<String> newsListUrls = new ArrayList<String>();
	/**
	 * pendingTaskCount counts HTTP requests in flight: each fetch adds one, and its callback's
	 * endTask removes one.
	 */
	int pendingTaskCount;
	/**
	 * newsRequestCount caps news-list and image-detail requests together, detailRequestCount caps
	 * news-detail requests, and imageLoadingCount caps image loads; each limit is three.
	 */
	int newsRequestCount;
	int detailRequestCount;
	int imageLoadingCount;
	private int retryCount;
	private int maxRetryCount;
	private ImageView imageView;
	private HttpUtils httpUtils;

	@Override
	public IBinder onBind(Intent arg0)
	{
		// onBind runs on the first bind only; onUnbind returns true, so later binds arrive through
		// onRebind, which refreshes instead.
		resetState();
		new NewsPreloadThread(this).start();
		return new LocalBinder();
	}
	public int getCurrentCount()
	{
		return picUrls.size()+imageUrls.size();
	}
	@Override
	public void onRebind(Intent intent)
	{
		super.onRebind(intent);
		resetState();
		new NewsRefreshThread(this).start();
	}
	@Override
	public boolean onUnbind(Intent intent)
	{
		AppApplication.getImgDownload().cancel();
		 // Only the most recent ImageView is kept, so only its display task is cancelled here.
		 ImageLoader.getInstance().cancelDisplayTask(imageView);
		return true;
	}

	final void fetchNewsList(final String url)
	{
		if (newsRequestCount < 3)
		{
			newsRequestCount++;
			beginTask();
			// Removing the URL when it is sent leaves only capped URLs queued, and callbacks walk
			// the queue to send them as slots free up. Example: eight list URLs send three and
			// keep five waiting.
			newsListUrls.remove(url);
			getHttpUtils().send(HttpRequest.HttpMethod.GET, url,  new NewsListCallback(this,url));
		}
	}

	final void fetchImageList(final String url)
	{
		beginTask();
		getHttpUtils().send(HttpRequest.HttpMethod.GET, url, new ImageListCallback(this,url));
	}

	final void fetchNewsDetail(final String url)
	{
		if (detailRequestCount < 3)
		{
			beginTask();
			newsDetailUrls.remove(url);
			getHttpUtils().send(HttpRequest.HttpMethod.GET, url, new NewsDetailCallback(this,url));
			detailRequestCount++;
		}
	}

	final void fetchImageDetail(final String url)
	{
		if (newsRequestCount < 3)
		{
			beginTask();
			newsRequestCount++;
			imageDetailUrls.remove(url);
			getHttpUtils().send(HttpRequest.HttpMethod.GET, url, new ImageDetailCallback(this,url));
		}
	}

	final boolean loadPicture(String url) 
	{
		AppConstants.soundEnabled = true;
		// Only a URL still in the queue starts a load, so a URL already taken out does not load
		// again; the method returns true regardless.
		if (picUrls.remove(url))
		{
			ImageLoader.getInstance().loadImage(url, DisplayOptions.getImageListOptions(), new PicUrlLoadListener(this));
			imageLoadingCount++;
		}
		return true;
	}

	final boolean displayPicture(final String url)
	{
		boolean loading = false;
		// Returns true only when a load started. It refuses while HTTP requests are pending or
		// while three loads are running, and callers stop their loops on false. Each call creates
		// a new ImageView, so each display has its own target.
		if (pendingTaskCount <= 0)
		{
			if (imageLoadingCount < 3)
			{
				imageUrls.remove(url);
				imageView = new ImageView(this);
				AppConstants.soundEnabled = true;
				 ImageLoader.getInstance().displayImage(url, imageView, imageOptions, new ThumbLoadListener(this));
				imageLoadingCount++;
				loading = true;
			}
		}
		return loading;
	}

	private void beginTask()
	{
		pendingTaskCount++;
	}

	final void endTask()
	{
		pendingTaskCount--;
	}

	private void initImageOptions()
	{
		imageOptions = DisplayOptions.getImageListOptions();
	}

	final void cacheResponse(String dataPath, String response)
	{
		FileUtils
				.string2File(response, FileUtils
						.getOffFileByUrl(dataPath));
	}

	private HttpUtils getHttpUtils()
	{
		if (httpUtils == null)
		{
			httpUtils = new HttpUtils();
			httpUtils.configSoTimeout(10000);
		}
		return httpUtils;
	}

	private void resetState()
	{
		AppConstants.appInForeground = true;
		imageView = new ImageView(this);
		initImageOptions();
		AppConstants.soundEnabled = false;
		picUrls.clear();
		// picUrls starts with one empty entry, so its size is 1 before any picture is queued;
		// NewsListCallback.onFailure tests for exactly that size.
		picUrls.add("");
		imageUrls.clear();
		imageDetailUrls.clear();
		detailRequestCount = 0;
		pendingTaskCount = 0;
		newsDetailUrls.clear();
		newsRequestCount = 0;
		newsListUrls.clear();
		imageLoadingCount = 0;
	}

	public class LocalBinder extends Binder
	{
		public DownloadNewsService getSeceiver()
		{
			return DownloadNewsService.this;
		}
	}
}
