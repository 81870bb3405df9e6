/*
 * Loads a topic and its articles. The full-screen loading page appears only while no topic is held
 * yet; failure toasts a network message and adds the error page when there are no articles; a
 * successful parse with articles replaces the held topic, shows the content and passes refresh
 * through to bindTopic and addData. Every outcome stops the refresh spinner.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.TopicBean;
import com.norrano.news.utils.ToastUtils;

class TopicListCallback extends RequestCallBack<String> {
	final TopicListActivity activity;

	/**
	 * Passed unchanged to bindTopic and addData; what it changes is decided there.
	 */
	final boolean refresh;

	TopicListCallback(TopicListActivity xactivity, boolean xrefresh) {
		activity = xactivity;
		refresh = xrefresh;
	}

	@Override
	public void onStart() {
		if (null == activity.topic)
			activity.pageState.showLoadPage();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Both branches toast the same message; only an empty article list also switches to the
		// error page.
		if (null != activity.topic && null != activity.topic.getArticles()
				&& activity.topic.getArticles().size() != 0) {
			ToastUtils.makeText(activity.getString(R.string.advertorialdetailsactivity_network));
		} else {
			ToastUtils.makeText(activity.getString(R.string.advertorialdetailsactivity_network));
			activity.pageState.showErrorPage(activity.getString(R.string.refresh_error2));
		}
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// The previous topic is kept when the new parse returns null or has no articles.
		TopicBean parsed = TopicBean.parserData(arg0.result);
		if (null == parsed || null == parsed.getArticles()
				|| parsed.getArticles().size() == 0) {
			// The no-more-data toast appears only when earlier items exist; otherwise the error
			// page is shown.
			if (activity.adapter.getCount() > 0) {
				ToastUtils.showText(activity.getString(R.string.newsdetailfragment_nomoredate));
			} else {
				activity.pageState.showErrorPage(activity.getString(R.string.refresh_error2));
			}
		} else {
			activity.topic = parsed;
			activity.pageState.showSuccess();
			activity.bindTopic(refresh,activity.topic);
			// Read state is applied to the new articles before they are handed to addData.
			activity.adapter.setReadState(activity.topic.getArticles());
			activity.adapter.addData(refresh,activity.topic.getArticles());
		}
		// Runs on both the empty and the filled branch, so the spinner never stays on after an
		// answer.
		activity.refreshLayout.setRefreshing(false);
	}

}
