/*
 * Handles the login reply for MierLoginActivity by parsing it into the activity's userInfo. An
 * error shows the server message or a login-failed toast. Error "0" marks the user info for flush,
 * clears the "cancel_login" preference, passes the info and the account to onLoginSuccess, and
 * presses back twice. The progress dialog is dismissed in each outcome unless the activity is
 * already finishing.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class MierLoginCallback extends RequestCallBack<String> {
    final MierLoginActivity activity;
    final String account;

    MierLoginCallback(MierLoginActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.feedbackactivity_networkerror));
        try {
            // Any exception from dismissing is caught and the dialog reference dropped, so a
            // failure here cannot escape the callback.
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            this.activity.progressDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.log("login", "-----" + responseInfo.result);
        try {
            this.activity.userInfo = JSONObject.parseObject(responseInfo.result, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.userInfo = null;
        }
        // When the activity is finishing, the reply is ignored entirely, dialog dismissal
        // included.
        if (!this.activity.isFinishing()) {
            if (this.activity.userInfo == null || !this.activity.userInfo.getError().equals("0")) {
                if (this.activity.userInfo != null) {
                    ToastUtils.makeText(this.activity.userInfo.getMsg());
                } else {
                    ToastUtils.showText(this.activity.getResources().getString(R.string.loginactivity_loginfail));
                }
                try {
                    this.activity.progressDialog.dismiss();
                    return;
                } catch (Exception e) {
                    this.activity.progressDialog = null;
                    e.printStackTrace();
                    return;
                }
            }
            this.activity.userInfo.setFlush(true);
            PreferenceUtils.saveSharePf("cancel_login", false);
            // The account string captured at construction, not a value from the reply, is what
            // onLoginSuccess receives.
            this.activity.onLoginSuccess(this.activity.userInfo, this.account);
            this.activity.onBackPressed();
            this.activity.onBackPressed();
            try {
                this.activity.progressDialog.dismiss();
            } catch (Exception e) {
                this.activity.progressDialog = null;
                e.printStackTrace();
            }
        }
    }
}
