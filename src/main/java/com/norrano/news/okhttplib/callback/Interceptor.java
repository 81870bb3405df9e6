package com.norrano.news.okhttplib.callback;

import com.norrano.news.okhttplib.HttpMessage;

/** Watches the business messages of the download library (see OkHttpConfig.interceptor). */
public interface Interceptor {
	HttpMessage intercept(HttpMessage message) throws Exception;
}
