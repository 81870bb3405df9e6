/*
 * Loads mall goods details for MallDetailActivity. The loading panel is shown at start, and a
 * failed request hides it and shows a network toast. A reply is parsed with fastjson into the
 * activity's mallDetail and checked before its first goods entry is passed to updateGoodsInfo.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.utils.ToastUtils;

class MallDetailCallback extends RequestCallBack<String> {
    final MallDetailActivity activity;

    MallDetailCallback(MallDetailActivity activity) {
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
        // A parse failure is only logged; the check below then decides what is shown.
        try {
            this.activity.mallDetail = JSONObject.parseObject(responseInfo.result, MallDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or non-"0" reply, or one with no goods, leaves the no-data view up and shows a "please wait" message.
        if (this.activity.mallDetail == null || !this.activity.mallDetail.getError().equals("0")
                || this.activity.mallDetail.getGoodsShow().isEmpty()) {
            ToastUtils.showText(this.activity.getResources().getString(R.string.malldetailactivity_datawait));
            return;
        }
        // The no-data view is hidden only after the reply has passed every check above.
        this.activity.hideNoData();
        // Shows only the first goods entry.
        this.activity.updateGoodsInfo((MallDetailShow) this.activity.mallDetail.getGoodsShow().get(0));
    }
}
