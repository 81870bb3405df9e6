package com.norrano.news.okhttplib;

/**
 * A business message that OkHttpConfig.interceptor may inspect or replace; the default
 * interceptor hands it on unchanged.
 */
public class HttpMessage {
}
