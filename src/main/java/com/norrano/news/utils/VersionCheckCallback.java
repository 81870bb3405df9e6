/*
 * Handles the silent update check. When the response reports no error and its data parses into an
 * AppVersion whose versionCode is above AppUtils2.getVersionCode(), a download of that build
 * starts with no prompt.
 */
package com.norrano.news.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.App;
import com.norrano.news.bean.AppVersion;
import com.norrano.news.utils.AppUtils2;

/**
 * 版本检查回调类
 */
final class VersionCheckCallback extends RequestCallBack<String> {
    private final Context context;

    VersionCheckCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JsonResult result = JsonResult.parseJsonObject(responseInfo.result);
        if (result.noError()) {
            AppVersion v = null;
            try {
                v = JSONObject.parseObject(result.getData(), AppVersion.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An error result or data that does not parse leaves v null, so nothing happens.
            if (v != null) {
                int versionCode = v.getVersionCode();
                if (versionCode > AppUtils2.getVersionCode()) {
                    App app = new App(context);
                    // The download is named the app name plus the version name and fetched from
                    // the server's download URL.
                    app.setName(AppApplication.getApp().getString(R.string.app_name) + v.getVersionName());
                    app.setApp_url(v.getDownloadUrl());
                    app.startDownApp();
                }
            }
        }
    }

    /**
     * Network failures are ignored, so the automatic check never shows anything to the user.
     */
    @Override
    public void onFailure(HttpException e, String s) {

    }
}
