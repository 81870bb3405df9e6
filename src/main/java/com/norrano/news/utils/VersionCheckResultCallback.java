/*
 * Reduces the update-check response to a Message code for a Handler. The code is 0, with the
 * AppVersion as obj, when the server's versionCode is above the current one, and 1 when it is
 * equal or lower. It is -1 when the result reports an error or its data does not parse. A network
 * failure sends no message and shows a toast only when showErrorToast is set.
 */
package com.norrano.news.utils;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.AppVersion;

/**
 * 应用版本检查的结果回调
 */
final class VersionCheckResultCallback extends RequestCallBack<String> {
    private final boolean showErrorToast;
    private final int currentVersionCode;
    private final Handler resultHandler;

    VersionCheckResultCallback(boolean showErrorToast, int currentVersionCode, Handler resultHandler) {
        this.showErrorToast = showErrorToast;
        this.currentVersionCode = currentVersionCode;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JsonResult result = JsonResult.parseJsonObject(responseInfo.result);

        Message msg = new Message();
        if (result.noError()) {

            AppVersion v = null;
            try {
                v = JSONObject.parseObject(result.getData(), AppVersion.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (v == null) {
                msg.what = -1;
            } else {
                // Example: with a current code of 12, server 13 gives 0, and server 12 or 11 gives
                // 1.
                if (v.getVersionCode() > currentVersionCode) {
                    msg.what = 0;
                    msg.obj = v;
                } else
                    msg.what = 1;
            }
        } else {
            msg.what = -1;
        }

        // The message is queued on the handler's thread, so the dialog work in UpdateHandler runs
        // there instead of in this callback.
        resultHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (showErrorToast)
            ToastUtils.showText(AppApplication.getApp().getString(R.string.appfileutils_ycnoupdate));
    }
}
