/*
 * On confirm, closes the update prompt and starts downloading the offered version through App. App
 * gets the handler's context, and the download is named the app name plus the version name and
 * fetched from the version's download URL.
 */
package com.norrano.news.utils;

import android.content.DialogInterface;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.App;
import com.norrano.news.bean.AppVersion;

/**
 * 更新版本的对话框点击确定按钮后的事件监听器.
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
    private final UpdateHandler updateHandler;
    private final AppVersion version;

    DownloadClickListener(UpdateHandler updateHandler, AppVersion version) {
        this.updateHandler = updateHandler;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // This context is the one that checkVertion passed to UpdateHandler.
        App app = new App(updateHandler.context);
        app.setName(AppApplication.getApp().getString(R.string.app_name) + version.getVersionName());
        app.setApp_url(version.getDownloadUrl());
        app.startDownApp();
    }
}
