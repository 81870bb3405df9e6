/*
 * Loads the help question list for HelpActivity. While loading, the list is hidden and noNetView
 * shows only the progress bar. Failure, an unparseable body or an error other than "0" show the
 * retry state with image and refresh text. On success the data is stored in activity.questions and
 * shown through a new HelpQuestionAdapter.
 */
package com.norrano.news;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.HelpQuestionAdapter;
import com.norrano.news.bean.HelpQuestionList;

class HelpListCallback extends RequestCallBack<String>{
final HelpActivity activity;

HelpListCallback(HelpActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onStart() {
		activity.helpListView.setVisibility(View.INVISIBLE);
		activity.noNetView.setVisibility(View.VISIBLE);
		activity.noNetImage.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.refreshView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.refreshView.setText(activity.getResources().getString(R.string.detail_refresh));
		activity.helpListView.setVisibility(View.INVISIBLE);
		activity.noNetView.setVisibility(View.VISIBLE);
		activity.noNetImage.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		activity.refreshView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		HelpQuestionList list = null;
		try {
			// A parse exception leaves list null, which leads to the retry state below.
			list = JSONObject.parseObject(responseInfo.result, HelpQuestionList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != list && "0".equals(list.getError())) {
			activity.helpListView.setVisibility(View.VISIBLE);
			activity.noNetView.setVisibility(View.GONE);
			activity.questions = list.getData();
			// A new adapter is set for every successful response, so the list shows exactly this
			// response's questions.
			HelpQuestionAdapter activityAdapter = new HelpQuestionAdapter(activity.questions,
					activity.activity);
			activity.helpListView.setAdapter(activityAdapter);
		} else {
			activity.refreshView.setText(activity.getResources().getString(R.string.detail_refresh));
			activity.helpListView.setVisibility(View.INVISIBLE);
			activity.noNetView.setVisibility(View.VISIBLE);
			activity.noNetImage.setVisibility(View.VISIBLE);
			activity.progressBar.setVisibility(View.GONE);
			activity.refreshView.setVisibility(View.VISIBLE);
		}
	}

}
