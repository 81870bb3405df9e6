/*
 * Relays an xUtils GET sent by RequestSender.sendGetNoCache through the no-cache client. Start and
 * progress reach the listener directly. The raw success body, or the HttpException text on
 * failure, goes to RequestSender.deliverSuccess or deliverFailure, which delay and post it. No
 * body is decrypted, and the listener has no null check, so it must be non-null.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.callback.StringResultCallbackBase;

class NoCacheGetCallback extends RequestCallBack<String> {
    final RequestSender sender;
    final StringResultCallbackBase listener;
    final long startTime;
    final String url;

    NoCacheGetCallback(RequestSender sender, StringResultCallbackBase listener, long startTime, String url) {
        super();
        this.sender = sender;
        this.listener = listener;
        this.startTime = startTime;
        this.url = url;
    }

    @Override
    public void onStart() {
        this.listener.onStart();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        this.listener.onLoading(total, current, isUploading);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.sender.deliverFailure(this.startTime, this.url, this.listener, error.toString());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.sender.deliverSuccess(this.startTime, this.url, this.listener, responseInfo.result);
    }
}
