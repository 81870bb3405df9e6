/*
 * Fills RedPageHelp's list from the response. With no onStart override, no loading state is set
 * before the request; a network failure shows page state 0 and stops the spinner. A good result
 * replaces or extends help.items depending on refresh, and any other result shows page state 1.
 */
package com.norrano.news.activity.wallet;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.HelpListAdapter;
import com.norrano.news.bean.RedHelpChangeResult;

import java.util.ArrayList;

class RedPageHelpCallback extends RequestCallBack<String> {
	
	final boolean refresh;
	final RedPageHelp help;
	
	RedPageHelpCallback(RedPageHelp helpParam, boolean refreshParam){
		help=helpParam;
		refresh=refreshParam;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		help.showPageState(0, "没有可用网络");
		help.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		new HelpListAdapter(null, null);
		RedHelpChangeResult result = null;
        try {
        	result = JSONObject.parseObject(response.result, RedHelpChangeResult.class);
		} catch (Exception e) {
			e.printStackTrace();
			// result stays null after a parse exception, so the else branch below also calls
			// showPageState(1, ...).
			help.showPageState(1, "数据解析错误");
		}
        // Requires error "0" and at least one entry. An empty res with error "0" is shown the same
        // way as a parse error.
        if(result!=null&&"0".equals(result.getError())&& result.getRes()!=null&& result.getRes().size()!=0){
        	if(help.items==null){
        		help.items = new ArrayList<>();
        	}
        	// Clearing only on refresh keeps earlier pages when more are loaded.
        	if(refresh)help.items.clear();
			help.items.addAll(result.getRes());
			if(help.adapter==null){
				// The adapter is built on help.items, so later notifyDataSetChanged calls
				// reflect items added to help.items.
				help.adapter = new HelpListAdapter(help.items, help.activity);
				help.listView.setAdapter(help.adapter);
			}else help.adapter.notifyDataSetChanged();
		}else {
			help.showPageState(1, "数据解析错误");
		}
		// The refresh spinner is stopped after success or error; onFailure stops it for a network failure.
		help.swipeRefreshLayout.setRefreshing(false);
	}

}
