package com.norrano.news.okhttplib.callback;

/** Log output of the download library (see OkHttpConfig.logger). */
public interface Logger {
}
