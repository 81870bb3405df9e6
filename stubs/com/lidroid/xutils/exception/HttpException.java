/*
 * Small working replacement of xUtils 2's HttpException, written from this app's calls: the
 * failure handed to RequestCallBack.onFailure (network error or HTTP error status).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException() {
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
