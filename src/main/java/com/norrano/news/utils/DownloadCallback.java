/*
 * Forwards an xUtils file download's start, progress, success and failure to a
 * StringResultCallbackBase listener, reporting success as the absolute path of the downloaded
 * File. HttpManager2.downLoad creates it; every call is skipped when the listener is null, and
 * nothing is delayed.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.callback.StringResultCallbackBase;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {
    final HttpManager2 manager;
    final StringResultCallbackBase listener;

    DownloadCallback(HttpManager2 manager, StringResultCallbackBase listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (this.listener != null) {
            // Only the path string is passed on, so the listener opens the file itself if it needs
            // the contents.
            this.listener.onSuccess(responseInfo.result.getAbsolutePath());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.listener != null) {
            this.listener.onError(error, msg);
        }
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
}
