/*
 * Handles the HTTP response of a goods-exchange request made from CashExGoodsActivity. onStart
 * shows the activity's progress view, and both failure and success hide the keyboard and dismiss
 * progress before anything else. A successful body is parsed into FormBean. It counts as success
 * only when its error code is "0" and its exchange list is non-empty; then the activity's tip
 * dialog is shown, and the first exchange entry's gold count is written into the cached UserInfo
 * and saved to the "useInfo" preferences.
 */
package com.norrano.news;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.FormBean;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class CashExGoodsRequestCallback extends RequestCallBack<String> {
    final CashExGoodsActivity cashExGoodsActivity;

    CashExGoodsRequestCallback(CashExGoodsActivity cashExGoodsactivity) {
        cashExGoodsActivity = cashExGoodsactivity;
    }

    public void onStart() {
        cashExGoodsActivity.showProgress();
    }

    /**
     * Network failure: the activity calls run first, then a toast with the network error text; the
     * progress view is dismissed here.
     */
    public void onFailure(HttpException httpexception, String s) {
        cashExGoodsActivity.hideKeyboard();
        cashExGoodsActivity.dismissProgress();
        ToastUtils.showText(cashExGoodsActivity.getResources().getString(R.string.advertorialdetailsactivity_network));
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        cashExGoodsActivity.hideKeyboard();
        cashExGoodsActivity.dismissProgress();
        AppViewUtils.dismissDialog();
        String result = responseInfo.result;
        // formBean stays null when fastjson throws, so the checks below see a parse failure the
        // same way as an empty body.
        FormBean formBean = null;
        try {
            formBean = (FormBean) JSONObject.parseObject(result, FormBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null bean shows no toast at all; a parsed bean that fails any other check shows its
        // msg text from the server.
        if (formBean == null || !formBean.getError().equals("0") || formBean.getExchange() == null || formBean.getExchange().size() == 0) {
            if (formBean != null) {
                ToastUtils.makeText(formBean.getMsg());
            }
        } else {
            cashExGoodsActivity.showTipDialog();

            UserInfo userInfo = AppApplication.getApp().getUserInfo();
            // Index 0 always exists here because the condition above rejects a null or empty
            // exchange list.
            userInfo.setGold(formBean.getExchange().get(0).getGold_count());
            PreferenceUtils.saveUserInfo(cashExGoodsActivity.getSharedPreferences("useInfo", Context.MODE_PRIVATE), userInfo, null, false);
        }
    }


}
