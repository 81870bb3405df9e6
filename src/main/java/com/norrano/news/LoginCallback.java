/*
 * Completes a login started from RegisterActivity. The JSON body is parsed into the activity's
 * userInfo. An error code of "0" saves the login state with the password this callback was built
 * with, closes every activity through AppManager and starts MainActivity. Any other outcome shows
 * either the server's message or a generic login-failed toast, and the progress dialog is
 * dismissed on every path.
 */
package com.norrano.news;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppManager;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.ToastUtils;

class LoginCallback extends RequestCallBack<String> {
    final String password;
    final RegisterActivity activity;

    LoginCallback(final RegisterActivity activity, final String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.feedbackactivity_networkerror));
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        try {
            // The parsed user is stored on the activity itself, so it stays there after this
            // callback returns; a parse failure sets it to null.
            this.activity.userInfo = JSONObject.parseObject((String)responseInfo.result, UserInfo.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.activity.userInfo = null;
        }
        if (this.activity.userInfo != null && this.activity.userInfo.getError().equals("0")) {
            this.activity.saveLoginState(this.activity.userInfo, this.password);
            AppManager.getAppManager().finishAllActivity();
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        else if (this.activity.userInfo != null) {
            // The body parsed but the error code is not "0", so the server's own msg text is
            // shown.
            ToastUtils.makeText(this.activity.userInfo.getMsg());
        }
        else {
            ToastUtils.showText(this.activity.getResources().getString(R.string.loginactivity_loginfail));
        }
        this.activity.progressDialog.dismiss();
    }
}
