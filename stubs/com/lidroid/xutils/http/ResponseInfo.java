/*
 * Small working replacement of xUtils 2's ResponseInfo, written from this app's calls: carries
 * the result of a request (the response text, or the downloaded File).
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
