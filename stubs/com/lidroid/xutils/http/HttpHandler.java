/*
 * Small working replacement of xUtils 2's HttpHandler, written from this app's calls: returned by
 * HttpUtils.send/download; cancel() stops the transfer and drops its remaining callbacks.
 */
package com.lidroid.xutils.http;

public class HttpHandler<T> {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
