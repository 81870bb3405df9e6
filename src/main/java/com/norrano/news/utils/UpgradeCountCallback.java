/*
 * Receives the reply to the upgrade count request sent by InstallClickListener. Both success and
 * failure are ignored, and the stored owner is never read.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UpgradeCountCallback extends RequestCallBack<String> {
    final InstallClickListener owner;

    UpgradeCountCallback(InstallClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
    }
}
