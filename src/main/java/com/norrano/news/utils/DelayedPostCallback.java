/*
 * Handles the xUtils callbacks for HttpManager2's delayed posts. Start and progress go straight to
 * the listener. Success and failure are routed back through HttpManager2.notifySuccess and
 * notifyFailure, so the listener hears about them only after the minimum-delay logic. The body is
 * always decrypted here, and a decryption error is reported as a failure carrying the exception
 * text.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.callback.StringResultCallbackBase;

class DelayedPostCallback extends RequestCallBack<String> {
    final HttpManager2 manager;
    final StringResultCallbackBase listener;
    /**
     * Taken by sendTimed just before the request is sent; the delivery methods measure elapsed
     * time from it.
     */
    final long startTime;
    final String url;

    DelayedPostCallback(HttpManager2 manager, StringResultCallbackBase listener, long startTime, String url) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.startTime = startTime;
        this.url = url;
    }

    @Override
    public void onStart() {
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (this.listener != null) {
            this.listener.onLoading(total, current, isUploading);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.listener != null) {
            HttpManager2.notifyFailure(this.manager, this.startTime, this.url, this.listener, error.toString());
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // With a null listener nothing is queued, neither the result nor a failure.
        if (this.listener != null) {
            String data = null;
            try {
                data = new Decryptor().decrypt(responseInfo.result);
            } catch (Exception e) {
                e.printStackTrace();
                // The return keeps a failed decryption from also being delivered as a success, so
                // the listener gets exactly one of the two.
                HttpManager2.notifyFailure(this.manager, this.startTime, this.url, this.listener, e.toString());
                return;
            }

            LogUtils.log("http", "-data---" + data);
            HttpManager2.notifySuccess(this.manager, this.startTime, this.url, this.listener, data);
        }
    }
}
