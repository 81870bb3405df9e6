/*
 * When a request succeeds, marks PraiseActivity as able to exchange again and relabels exOkView
 * with the go-on-buy text. It does not read the response body, and a failure changes nothing.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class GoOnBuyCallback extends RequestCallBack<String> {
    final PraiseActivity activity;

    GoOnBuyCallback(final PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.activity.canExchange = true;
        this.activity.exOkView.setText((CharSequence)this.activity.getResources().getString(R.string.malldetailactivity_goonbuy));
    }
}
