/*
 * Handles the registration reply for RegisterActivity. A failed request, or a reply without error
 * "0", shows a toast and dismisses the progress dialog. A valid reply marks the user info for
 * flush, clears "cancel_login", saves the login state with the activity's password and then
 * navigates away. The progress dialog is dismissed on each path.
 */
package com.norrano.news;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppManager;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class MierRegisterCallback extends RequestCallBack<String> {
    final RegisterActivity activity;

    MierRegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.feedbackactivity_networkerror));
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        UserInfo parseTask = null;
        try {
            // A parse error leaves parseTask null, which is reported with the registration-failed
            // toast.
            parseTask = JSONObject.parseObject(responseInfo.result, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parseTask == null || !parseTask.getError().equals("0")) {
            if (parseTask != null) {
                ToastUtils.makeText(parseTask.getMsg());
            } else {
                ToastUtils.showText(this.activity.getResources().getString(R.string.mierregisteractivity_registerno));
            }
            this.activity.progressDialog.dismiss();
            return;
        }
        parseTask.setFlush(true);
        PreferenceUtils.saveSharePf("cancel_login", false);
        this.activity.saveLoginState(parseTask, this.activity.password);
        // With push enabled, every activity in the AppManager stack is finished and MainActivity
        // is started afresh; otherwise back is pressed three times.
        if (AppConstants.pushEnabled) {
            AppManager.getAppManager().finishAllActivity();
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            this.activity.onBackPressed();
            this.activity.onBackPressed();
            this.activity.onBackPressed();
        }
        this.activity.progressDialog.dismiss();
    }
}
