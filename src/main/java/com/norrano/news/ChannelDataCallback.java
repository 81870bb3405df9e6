package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.LogUtils;

/**
 * The answer to the deep link's channel request (/api/app/channel_data.php). The screen keeps
 * nothing of it: the article itself comes from the link's newsid; the answer is only logged.
 */
class ChannelDataCallback extends RequestCallBack<String> {
    final WebToDetailsActivity activity;

    ChannelDataCallback(WebToDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.log("channel data: " + responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.log("channel data failed: " + msg);
    }
}
