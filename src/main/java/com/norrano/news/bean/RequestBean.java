package com.norrano.news.bean;

import com.norrano.news.callback.StringResultCallbackBase;

/**
 * A finished request handed to the main thread: the response text, its URL and the listener.
 */
public class RequestBean {

	private String request;
	private String url;
	private StringResultCallbackBase listener;

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public StringResultCallbackBase getListener() {
		return listener;
	}

	public void setListener(StringResultCallbackBase listener) {
		this.listener = listener;
	}
}
