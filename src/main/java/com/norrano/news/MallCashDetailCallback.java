package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.utils.ToastUtils;

/**
 * Loads one mall item's detail; progress is shown on start and hidden on failure.
 */
class MallCashDetailCallback extends RequestCallBack<String> {
    final MallCashDetailActivity activity;

    MallCashDetailCallback(MallCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingPanel(true);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.activity.showLoadingPanel(false);
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The loading panel is hidden before parsing, so it goes even when the reply cannot be
        // parsed.
        this.activity.hideLoadingPanel();
        try {
            this.activity.detail = JSONObject.parseObject(responseInfo.result, MallDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves detail as it was, so a stale earlier value can still pass this
        // check.
        if (this.activity.detail == null || !this.activity.detail.getError().equals("0") || this.activity.detail.getGoodsShow().isEmpty()) {
            ToastUtils.showText(this.activity.getResources().getString(R.string.mallcashdetailactivity_dataerror));
        } else {
            // Only the first entry of the goods list is shown; an empty list is a data error.
            this.activity.bindDetail((MallDetailShow) this.activity.detail.getGoodsShow().get(0));
        }
    }
}
