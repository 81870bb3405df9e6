/*
 * Handles the reply to MallPraiseActivity's form submission. A progress indicator is shown at
 * start, and either outcome dismisses it and releases exchangeLocked. Error code "0" resets
 * awarded, relabels the OK button and shows the success dialog; a parsed non-"0" reply shows its
 * server message, and an unparseable reply shows the network toast.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.FormBean;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.ToastUtils;

class MallPraiseFormCallback extends RequestCallBack<String> {
    final MallPraiseActivity activity;

    MallPraiseFormCallback(MallPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgress(false);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.dismissProgress();
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        // Released on failure too, so a failed request does not leave further submissions locked
        // out.
        this.activity.exchangeLocked = false;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.exchangeLocked = false;
        // Closes the dialog held by AppViewUtils before any result dialog or toast appears.
        AppViewUtils.dismissDialog();
        this.activity.dismissProgress();
        FormBean formBean = null;
        try {
            formBean = JSONObject.parseObject(responseInfo.result, FormBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (formBean != null && formBean.getError().equals("0")) {
            this.activity.awarded = false;
            this.activity.okTextView.setText(this.activity.getResources().getString(R.string.malldetailactivity_goonaward));
            this.activity.showSuccessDialog();
        } else if (formBean != null) {
            ToastUtils.makeText(formBean.getMsg());
        } else {
            ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        }
    }
}
