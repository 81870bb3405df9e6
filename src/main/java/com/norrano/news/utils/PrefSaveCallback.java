/*
 * Stores a fixed string under a fixed key in SharedPreferences once an xUtils file download
 * finishes, whether it succeeded or failed; the downloaded File itself is never read. commit
 * writes synchronously on the callback's thread, and the start and progress callbacks are not
 * overridden.
 */
package com.norrano.news.utils;

import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class PrefSaveCallback extends RequestCallBack<File> {
    final SharedPreferences preferences;
    final String key;
    final String value;

    PrefSaveCallback(SharedPreferences preferences, String key, String value) {
        super();
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(this.key, this.value);
        editor.commit();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(this.key, this.value);
        editor.commit();
    }
}
