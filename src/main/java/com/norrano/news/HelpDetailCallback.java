/*
 * Loads one help answer into HelpDetailActivity's WebView. While loading, the web view is hidden
 * and noNetView shows only the progress bar. Failure, an unparseable body or an error other than
 * "0" turn noNetView into a retry state with its image and the refresh text. On success the reply
 * content is wrapped in an HTML page and shown with loadDataWithBaseURL.
 */
package com.norrano.news;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.HelpQuestionReply;
import com.norrano.news.common.AppConstants;

class HelpDetailCallback extends RequestCallBack<String>{
	final HelpDetailActivity activity;

	HelpDetailCallback(HelpDetailActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onStart() {
		// noNetView serves as the loading container: its image is hidden and only the spinner
		// shows.
		activity.webView.setVisibility(View.INVISIBLE);
		activity.noNetView.setVisibility(View.VISIBLE);
		activity.noNetImage.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.refreshView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.refreshView.setText(activity.getResources().getString(R.string.detail_refresh));
		activity.webView.setVisibility(View.INVISIBLE);
		activity.noNetView.setVisibility(View.VISIBLE);
		activity.noNetImage.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		activity.refreshView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// If parsing throws, activity.reply keeps whatever it held before, and the check below
			// runs on that value.
			activity.reply = JSONObject.parseObject(responseInfo.result, HelpQuestionReply.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (activity.reply != null && "0".equals(activity.reply.getError())) {
			activity.webView.setVisibility(View.VISIBLE);
			activity.noNetView.setVisibility(View.GONE);
			StringBuilder buf = new StringBuilder();
			// Images are capped at 330px wide, the body gets 13px padding, and the background is
			// #f5f5f5 when summaryMode is true, otherwise #252525.
			buf.append(
					"<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\"><style>img {max-width:330px;}</style></head><body style='margin:0px;padding:13px;background:")
					.append(AppConstants.summaryMode ? "#f5f5f5" : "#252525")
					.append(";'>").append(activity.reply.getContent())
					.append("<script type=\"text/javascript\" charset=\"utf-8\">$(function() {$(\"img.lazy\").lazyload({effect: \"show\", threshold : 200});});</script>")
					.append("</body></html>");
			String content = buf.toString();
			// Passes no base URL or history URL; the page is given as text/html in utf-8.
			activity.webView.loadDataWithBaseURL(null, content, "text/html",
					"utf-8", null);
		} else {
			// Same retry state as onFailure, used for a server error or a parse failure.
			activity.refreshView.setText(activity.getResources().getString(R.string.detail_refresh));
			activity.webView.setVisibility(View.INVISIBLE);
			activity.noNetView.setVisibility(View.VISIBLE);
			activity.noNetImage.setVisibility(View.VISIBLE);
			activity.progressBar.setVisibility(View.GONE);
			activity.refreshView.setVisibility(View.VISIBLE);
		}
	}

}
