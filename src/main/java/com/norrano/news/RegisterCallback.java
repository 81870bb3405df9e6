/*
 * Completes a registration started from RegisterActivity. The body is parsed into the activity's
 * userInfo, and an error code of "0" saves the login state with the password given to this
 * callback. It then either clears every activity and starts MainActivity, or goes back twice,
 * depending on AppConstants.pushEnabled. A parsed error shows the server's msg, and the progress
 * dialog is dismissed on every path.
 */
package com.norrano.news;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.app.AppManager;
import com.norrano.news.utils.ToastUtils;

class RegisterCallback extends RequestCallBack<String> {
    final String password;
    final RegisterActivity activity;

    RegisterCallback(final RegisterActivity activity, final String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        try {
            this.activity.userInfo = JSONObject.parseObject((String)responseInfo.result, UserInfo.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Clearing userInfo on a parse error sends the flow to the parse-failure toast below.
            this.activity.userInfo = null;
        }
        if (this.activity.userInfo != null && this.activity.userInfo.getError().equals("0")) {
            this.activity.saveLoginState(this.activity.userInfo, this.password);
            if (AppConstants.pushEnabled) {
                AppManager.getAppManager().finishAllActivity();
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            }
            else {
                // Goes back twice instead of restarting at MainActivity; the login state saved
                // above is kept in both branches.
                this.activity.onBackPressed();
                this.activity.onBackPressed();
            }
        }
        else if (this.activity.userInfo != null) {
            ToastUtils.makeText(this.activity.userInfo.getMsg());
        }
        else {
            // Shown when the body could not be parsed.
            ToastUtils.showText(this.activity.getResources().getString(R.string.mierregisteractivity_registerno));
        }
        this.activity.progressDialog.dismiss();
    }
}
