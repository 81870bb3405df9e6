/*
 * Loads goods details for MallPraiseActivity. The loading panel is shown at start, and a failed
 * request hides it and shows a network toast. A successful reply is parsed with fastjson into
 * mallDetail, checked for error "0" and a non-empty goods list, then passed to showDetail.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.utils.ToastUtils;

class MallPraiseDetailCallback extends RequestCallBack<String> {
    final MallPraiseActivity activity;

    MallPraiseDetailCallback(MallPraiseActivity activity) {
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
        // The no-data view is hidden before parsing, so it is gone even when the reply is rejected
        // and only the data-error toast is shown.
        this.activity.hideNoData();
        try {
            this.activity.mallDetail = JSONObject.parseObject(responseInfo.result, MallDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.activity.mallDetail == null || !this.activity.mallDetail.getError().equals("0")
                || this.activity.mallDetail.getGoodsShow().isEmpty()) {
            ToastUtils.showText(this.activity.getResources().getString(R.string.mallcashdetailactivity_dataerror));
        } else {
            // The first goods entry is used; an empty list is reported as a data error above.
            this.activity.showDetail((MallDetailShow) this.activity.mallDetail.getGoodsShow().get(0));
        }
    }
}
