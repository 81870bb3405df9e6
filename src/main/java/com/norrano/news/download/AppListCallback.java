package com.norrano.news.download;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.bean.HutuiBean;
import com.norrano.news.bean.App;

class AppListCallback extends RequestCallBack<String> {

    final DownloadActivity activity;

    AppListCallback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        TextView tv = new TextView(activity);
        tv.setText(activity.getResources().getString(R.string.apphutuiactivity_looknetwork));
        activity.listView.setEmptyView(tv);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        HutuiBean bean = null;
        try {
            bean = JSONObject.parseObject(responseInfo.result, HutuiBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean != null && bean.getError().equals("0")) {
            activity.downloadList.addAll(bean.getData());
            for (int i = 0; i < activity.downloadList.size(); i++) {
                App appInfo = activity.downloadList.get(i);
                activity.downloadApp(activity, appInfo);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
