/*
 * Loads goods details for PraiseActivity. onStart shows the loading view, and a failure hides it
 * and shows a network toast. A success parses the body into the activity's goodsDetail and, when
 * the error code is "0", shows its first goods entry; any other outcome shows a data-error toast.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.utils.ToastUtils;

class MallDetailCallback2 extends RequestCallBack<String> {
    final PraiseActivity activity;

    MallDetailCallback2(final PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        this.activity.showLoadingView(false);
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
    }

    @Override
    public void onStart() {
        this.activity.showLoadingView(true);
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.activity.hideLoadingView();
        try {
            // A parse exception leaves goodsDetail unassigned, so it keeps whatever value it held
            // before this response.
            this.activity.goodsDetail = JSONObject.parseObject((String)responseInfo.result, MallDetail.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // getError() is called only after the null check, so a null goodsDetail goes to the toast
        // below instead of being dereferenced.
        if (this.activity.goodsDetail != null && this.activity.goodsDetail.getError().equals("0") && !this.activity.goodsDetail.getGoodsShow().isEmpty()) {
            // Only the first goods entry is shown. An empty list falls through to the data error below.
            this.activity.showGoodsDetail((MallDetailShow)this.activity.goodsDetail.getGoodsShow().get(0));
            return;
        }
        ToastUtils.showText(this.activity.getResources().getString(R.string.mallcashdetailactivity_dataerror));
    }
}
