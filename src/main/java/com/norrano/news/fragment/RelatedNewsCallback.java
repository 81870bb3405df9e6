/*
 * Parses a related-news HTTP response through JsonResult and NewsList. When the list has items, it
 * shows the recommendation layout and fills aboutListView with a NewsDetailAdapter. Start and
 * failure are ignored, so a failed request or an empty result leaves the section as it was.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.NewsDetailAdapter;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.NewsList;
import com.norrano.news.utils.ScreenUtils2;

class RelatedNewsCallback extends RequestCallBack<String>{

	final ArticleFragment page;
	RelatedNewsCallback(ArticleFragment page){
		this.page = page;
	}
	@Override
	public void onStart() {
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JsonResult jr = JsonResult.parseJsonObject(responseInfo.result);
		NewsList nl = NewsList.parseJsonObject(jr);
		// A null or empty list skips everything below, so recLayout keeps whatever visibility it
		// already had.
		if (nl != null && nl.getNewsList() != null && nl.getNewsList().size() > 0) {
			// The list is stored on this fragment's article, and the adapter reads it back from there.
			page.newsContent.setNew_list(nl.getNewsList());
			page.recLayout.setVisibility(View.VISIBLE);
			NewsDetailAdapter newsDetailAdapter = new NewsDetailAdapter(page.newsContent.getNew_list(), page.activity);
			page.aboutListView.setAdapter(newsDetailAdapter);
			// Runs after setAdapter so the rows to measure are already there; 150 is passed to
			// ScreenUtils2 unchanged.
			ScreenUtils2.setListViewHeightBasedOnChildren(page.aboutListView,150);
		} 
	}

}
