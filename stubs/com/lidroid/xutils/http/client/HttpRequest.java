/*
 * Stand-in for xUtils 2's HttpRequest, written from this app's calls: the app only uses its
 * HttpMethod enum (GET and POST) to tell HttpUtils.send which request to make.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
