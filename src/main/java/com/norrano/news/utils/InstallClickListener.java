package com.norrano.news.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.AppUtils2;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener {
    final File apkFile;

    InstallClickListener(File file) {
        this.apkFile = file;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialogInterface the dialog that received the click
     * @param i               the button that was clicked (ex.
     *                        {@link DialogInterface#BUTTON3}) or the position
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String versionName = AppUtils2.getVersionName();
        RequestParams params = new RequestParams();
        params.addBodyParameter("versionName", ""
                + versionName);
        ApiUrls.addPublicParams1(params);
        HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
                "http://api.data.newsapp.example/count/upgrade", params, new UpgradeCountCallback(this));
        // 取消通知
        ((NotificationManager) AppApplication.getApp().getSystemService(
                        Context.NOTIFICATION_SERVICE))
                .cancel(DownloadNotifier.downloadNotifyId);
        // 安装应用程序
        FileUtils.installFile(apkFile, AppApplication.getApp());
    }
}
