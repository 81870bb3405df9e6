package com.norrano.news.okhttplib;

import com.norrano.news.okhttplib.callback.Interceptor;
import com.norrano.news.okhttplib.callback.Logger;

/**
 * 网络框架配置类
 */
public class OkHttpConfig {
	/**
	 * 日志打印
	 * */
	public static Logger logger = new DefaultLogger();
	/**
	 * 监听业务消息的拦截状态
	 * */
	public static Interceptor interceptor = new PassThroughInterceptor();
}
