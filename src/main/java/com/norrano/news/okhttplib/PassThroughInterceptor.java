package com.norrano.news.okhttplib;

import com.norrano.news.okhttplib.callback.Interceptor;

/**
 * Default interceptor; returns the message unchanged.
 *
 */
final class PassThroughInterceptor implements Interceptor {

	@Override
	public HttpMessage intercept(HttpMessage message) throws Exception {
		return message;
	}

}
