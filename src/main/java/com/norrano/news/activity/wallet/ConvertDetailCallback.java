/*
 * Loads wallet exchange records into ConvertDetail's list. onStart sets page state 2, a network
 * failure sets state 0 with the net_error string, and a parse or server-side error sets state 1.
 * Every outcome of onSuccess or onFailure stops the swipe-refresh spinner. The refresh flag
 * decides whether new rows replace or extend detail.items.
 */
package com.norrano.news.activity.wallet;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.adapter.WalletDetailAdapter;
import com.norrano.news.bean.WalletExchangeResult;

import java.util.ArrayList;

class ConvertDetailCallback extends RequestCallBack<String> {
	
	final boolean refresh;
	final ConvertDetail detail;
	
	ConvertDetailCallback(ConvertDetail detailParam, boolean refreshParam){
		detail=detailParam;
		refresh=refreshParam;
	}

	@Override
	public void onStart() {
		detail.showPageState(2, null);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		detail.showPageState(0, detail.getString(R.string.net_error));
		detail.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		WalletExchangeResult result = null;
        try {
        	// Any parse exception is swallowed and leaves result null, which the next check
        	// reports.
        	result = JSONObject.parseObject(response.result, WalletExchangeResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
        if(result == null){
        	detail.showPageState(1, "数据解析错误");
        }else if("0".equals(result.getError())&& result.getRes()!=null&& result.getRes().size()!=0){
        	if(detail.items==null)detail.items=new ArrayList<>();
        	// On refresh the old rows are cleared first; otherwise the rows are appended, so
        	// loading more keeps earlier pages.
        	if(refresh)detail.items.clear();
			detail.items.addAll(result.getRes());
			// The adapter is created once over detail.items, so later loads only need
			// notifyDataSetChanged.
			if(detail.adapter==null){
				detail.adapter = new WalletDetailAdapter(detail.items, detail.activity);
				detail.listView.setAdapter(detail.adapter);
			}else detail.adapter.notifyDataSetChanged();
		}else detail.showPageState(1,result.getMsg());
		detail.swipeRefreshLayout.setRefreshing(false);
	}

}
