/*
 * Handles the reply to a form request made from PraiseActivity. A progress dialog covers the
 * request, the body is parsed into a FormBean, and the activity's canExchange and
 * exchangeInProgress flags are updated from the result. On failure it shows a network toast and
 * sets exchangeInProgress to false.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.FormBean;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.ToastUtils;

class FormSubmitCallback extends RequestCallBack<String> {
    final PraiseActivity activity;

    FormSubmitCallback(final PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        this.activity.dismissProgressDialog();
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        this.activity.exchangeInProgress = false;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.activity.dismissProgressDialog();
        AppViewUtils.dismissDialog();
        FormBean jsonObject;
        try {
            // A parse error is caught and treated like a null body, so the data-error toast below
            // is shown instead of the exception spreading.
            jsonObject = JSONObject.parseObject((String)responseInfo.result, FormBean.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject != null) {
            ToastUtils.makeText(jsonObject.getIntegral().getData());
            // canExchange is cleared only after a parsed response; GoOnBuyCallback sets it back to
            // true.
            this.activity.canExchange = false;
        }
        else {
            ToastUtils.showText(this.activity.getResources().getString(R.string.mallcashdetailactivity_dataerror));
        }
        // Set on every successful response, parsed or not, while onFailure sets the same flag to
        // false.
        this.activity.exchangeInProgress = true;
    }
}
