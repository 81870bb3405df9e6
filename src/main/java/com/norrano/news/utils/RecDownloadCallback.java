/*
 * Tracks a download that installs itself when done; FileUtils.downloadRecFile starts it. On start
 * it sets up the notification without any toast, and it updates the notification as bytes arrive.
 * On success it fills the notification and passes the downloaded file to FileUtils.installFile
 * with the application context. AppConstants.INVALID_INDEX is set to 0 while loading, 2 on success
 * and 1 on failure.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;

import java.io.File;

/**
 * 下载完成后直接安装的下载回调
 */
final class RecDownloadCallback extends RequestCallBack<File> {
    final DownloadNotifier notifier;
    final int notifyId;
    final String appName;
    final String savePath;

    RecDownloadCallback(DownloadNotifier notifier, int notifyId, String appName, String savePath) {
        this.notifier = notifier;
        this.notifyId = notifyId;
        this.appName = appName;
        this.savePath = savePath;
    }

    @Override
    public void onStart() {
        notifier.initNotify(notifyId, appName, savePath);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        notifier.updateProgressNotity(notifyId, 100L, 100L);
        AppConstants.INVALID_INDEX = 2;
        FileUtils.installFile(responseInfo.result, AppApplication.getApp());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(AppApplication.getApp().getString(R.string.appfileutils_installfail));
        AppConstants.INVALID_INDEX = 1;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

        AppConstants.INVALID_INDEX = 0;
        // current and total are passed in the notifier's order, reversing the library's.
        notifier.updateProgressNotity(notifyId, current, total);
    }
}
