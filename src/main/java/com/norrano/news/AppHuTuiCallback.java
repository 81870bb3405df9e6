package com.norrano.news;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.HutuiBean;

class AppHuTuiCallback extends RequestCallBack<String> {

	final AppHuTuiActivity activity;

	AppHuTuiCallback(AppHuTuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		TextView emptyView = new TextView(activity);
		emptyView.setText(activity.getResources().getString(
				R.string.apphutuiactivity_looknetwork));
		activity.listView.setEmptyView(emptyView);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		HutuiBean bean = null;
		try {
			bean = JSONObject.parseObject(arg0.result, HutuiBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bean != null && bean.getError().equals("0")) {
			activity.hutuiDataList.addAll(bean.getData());
			activity.hutuiAdapter.notifyDataSetChanged();
		}

	}

}
