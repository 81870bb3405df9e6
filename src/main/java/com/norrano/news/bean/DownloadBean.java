/*
 * Implements GameDownloadInfo with fixed answers: every getter returns a constant except getITag.
 * getITag derives its value from the download URL through LogUtils.macthUrl and keeps the result
 * in iTag.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.norrano.news.utils.LogUtils;
import com.norrano.news.view.download.GameDownloadInfo;

/**
 * 下载offer
 */
public class DownloadBean implements GameDownloadInfo {

    /**
     * Cache for getITag; it stays null until the first getITag call.
     */
    private String iTag;

    @Override
    public String getIUrl() {
        return "http://down.files.example/1.0.5/app_qqwjzm.apk";
    }

    @Override
    public String getIPath() {
        return "download";
    }

    @Override
    public String getITitle() {
        return "玩头条";
    }

    @Override
    public String getIPackageName() {
        return "com.app.wantoutiao";
    }

    @Override
    public String getITag() {
        // The tag is computed on first use and then reused. If macthUrl returns an empty value,
        // the check fails again and the computation repeats on the next call.
        if (TextUtils.isEmpty(iTag)) {
            iTag = LogUtils.macthUrl(getIUrl());
        }
        return iTag;
    }

    @Override
    public String getIGameId() {
        return "1000";
    }

    @Override
    public String getIAppIcon() {
        return "http://statics.cdn.example/web/wtt/icon.png";
    }

    @Override
    public String getIGameSummary() {
        return "玩头条下载";
    }

    @Override
    public String getISize() {
        return "10MB";
    }
}
