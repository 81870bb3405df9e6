/*
 * Reports the progress of an APK download started by FileUtils.downloadFile. On start it shows a
 * toast and sets up the notification. It updates the notification as bytes arrive. On success it
 * fills the notification to 100 of 100 and opens the install dialog on the last activity. Along
 * the way it records the state in AppConstants.INVALID_INDEX: 0 while loading, 2 after success and
 * 1 after failure.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.common.AppConstants;

import java.io.File;

final class ApkDownloadCallback extends RequestCallBack<File> {
    final DownloadNotifier notifier;
    final int notifyId;
    final String appName;
    final String savePath;

    ApkDownloadCallback(DownloadNotifier notifier, int notifyId, String appName, String savePath) {
        this.notifier = notifier;
        this.notifyId = notifyId;
        this.appName = appName;
        this.savePath = savePath;
    }

    @Override
    public void onStart() {
        ToastUtils.makeText(AppApplication.getApp().getString(R.string.imagesdetail_h5_start)
                + ",请在通知栏查看进度");
        notifier.initNotify(notifyId, appName, savePath);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        notifier.updateProgressNotity(notifyId, 100L, 100L);
        AppConstants.INVALID_INDEX=2;
        // The file to install is taken from responseInfo.result rather than savePath, and appName
        // is what the dialog shows as the version name.
        FileUtils.installAppDiaLog(AppManager.getAppManager()
                .getLastActivity(), appName, responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(AppApplication.getApp().getString(R.string.appfileutils_installfail));
        AppConstants.INVALID_INDEX = 1;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

        // The library passes total before current, while the notifier takes current first, so the
        // two are swapped here.
        notifier.updateProgressNotity(notifyId, current, total);
        AppConstants.INVALID_INDEX=0;
    }
}
