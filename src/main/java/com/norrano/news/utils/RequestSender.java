/*
 * Sends GET and POST requests through HttpManager2's shared xUtils clients, cached or not, and
 * spaces out their results. Each send records its start time and passes a per-kind callback that
 * calls deliverSuccess or deliverFailure here when xUtils finishes. Those methods wrap the
 * response in a RequestBean and post it to the RequestHandler with a delay, so the listener, on
 * the handler's thread, does not hear back in under about 800 ms. No body is decrypted on this
 * path.
 */
package com.norrano.news.utils;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.bean.RequestBean;
import com.norrano.news.callback.StringResultCallbackBase;

public class RequestSender
{
	private static final int MSG_SUCCESS = 0; //获取数据成功

	private static final int MSG_FAILURE = 1; //获取数据失败

	/**
	 * Created with the object, so it binds to the Looper of the thread that constructs the
	 * RequestSender; that thread must have a Looper, and listeners are called on it.
	 */
	private Handler handler = new RequestHandler(this);

	public void sendGet(final String url, StringResultCallbackBase listener)
	{
		final long startTime = System.currentTimeMillis();
		// This client shares its static field with HttpManager2's UTF-8 client, so its charset
		// setting depends on which getter ran first.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, url, new GetCallback(this, listener, startTime, url));
	}

	public void sendPost(final String url, RequestParams params,
			StringResultCallbackBase listener)
	{
		final long startTime = System.currentTimeMillis();
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, url, params, new PostCallback(this, listener, startTime, url));
	}

	public void sendGetNoCache(final String url,
			StringResultCallbackBase listener)
	{
		final long startTime = System.currentTimeMillis();
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.GET, url, new NoCacheGetCallback(this,
				listener, startTime, url));
	}

	public void sendPostNoCache(final String url, RequestParams params,
			StringResultCallbackBase listener)
	{
		final long startTime = System.currentTimeMillis();
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST, url, params, new NoCachePostCallback(this, listener,
				startTime, url));
	}

	// Delays delivery so that roughly 800 ms pass after the request started
	final void deliverSuccess(long startTime, String url, StringResultCallbackBase listener, String
			response)
	{
		// Three cases: an elapsed time of 0 or below (same millisecond, or the clock moved back)
		// waits 400 ms; 300 ms waits 500, for a total of 800; 800 ms or more, for example 1200,
		// waits 0 and delivers at once.
		long elapsed = System.currentTimeMillis() - startTime;
		long delay = 0;
		if (elapsed <= delay)
		{
			delay = 400;
		} else if (elapsed < 800)
		{
			delay = 800L - elapsed;
		}

		RequestBean bean = new RequestBean();
		bean.setRequest(response);
		bean.setUrl(url);
		bean.setListener(listener);
		Message message = Message.obtain();
		message.what = 0;
		message.obj = bean;
		this.handler.sendMessageDelayed(message, delay);
	}

	/**
	 * Same timing as deliverSuccess, but posts what 1, so RequestHandler calls onError with the
	 * response text.
	 */
	final void deliverFailure(long startTime, String url, StringResultCallbackBase listener, String
			response)
	{
		long elapsed = System.currentTimeMillis() - startTime;
		long delay = 0;
		if (elapsed <= delay)
		{
			delay = 400;
		} else if (elapsed < 800)
		{
			delay = 800L - elapsed;
		}

		RequestBean bean = new RequestBean();
		bean.setRequest(response);
		bean.setUrl(url);
		bean.setListener(listener);
		Message message = Message.obtain();
		message.what = 1;
		message.obj = bean;
		this.handler.sendMessageDelayed(message, delay);
	}
}
