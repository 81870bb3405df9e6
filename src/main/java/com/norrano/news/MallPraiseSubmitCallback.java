/*
 * Handles the prize-draw reply for MallPraiseActivity. A valid reply with error "0" updates the
 * application's user gold count and the header text, sets awarded and the OK button label from the
 * succeed field, shows the matching prize dialog and stores the user info in the "useInfo"
 * preferences. An invalid reply shows the server message or a network toast. The progress
 * indicator is dismissed on every path.
 */
package com.norrano.news;

import android.content.Context;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.PraiseBean;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class MallPraiseSubmitCallback extends RequestCallBack<String> {
    final MallPraiseActivity activity;

    MallPraiseSubmitCallback(MallPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgress(true);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        this.activity.dismissProgress();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            this.activity.praiseBean = JSONObject.parseObject(responseInfo.result, PraiseBean.class);
        } catch (Exception e) {
            // Reset so that a reply which fails to parse is never judged by the previous draw's
            // result.
            this.activity.praiseBean = null;
            e.printStackTrace();
        }
        if (this.activity.praiseBean == null || !this.activity.praiseBean.getError().equals("0")) {
            if (this.activity.praiseBean != null) {
                ToastUtils.makeText(this.activity.praiseBean.getMsg());
            } else {
                ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
            }
            this.activity.dismissProgress();
            return;
        }
        UserInfo accountInfo = AppApplication.getApp().getUserInfo();
        // The gold count from the reply replaces the local value; it is not added to it.
        accountInfo.setGold(this.activity.praiseBean.getGold_count());
        this.activity.page_head.setText(accountInfo.getGold() + AppApplication.getApp().getString(R.string.sign_jinbi));
        // Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" or null
        // count as no prize.
        if (Boolean.parseBoolean(this.activity.praiseBean.getSucceed())) {
            this.activity.awarded = true;
            this.activity.okTextView.setText(this.activity.getResources().getString(R.string.malldetailactivity_goonbuy));
            this.activity.showPrizeDialog(true);
        } else {
            this.activity.awarded = false;
            this.activity.okTextView.setText(this.activity.getResources().getString(R.string.malldetailactivity_goonaward));
            this.activity.showPrizeDialog(false);
        }
        PreferenceUtils.saveUserInfo(this.activity.getSharedPreferences("useInfo", Context.MODE_PRIVATE), AppApplication.getApp().getUserInfo(), null, false);
        this.activity.dismissProgress();
    }
}
