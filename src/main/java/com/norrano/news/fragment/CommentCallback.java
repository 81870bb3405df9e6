/*
 * Handles the HTTP response that carries an article's share data and hot comments, writing the
 * results straight into fields of the owning ArticleFragment. onStart and onFailure show and hide
 * the fragment's loading indicator. onSuccess parses the body into shareGridBean and hides the
 * loading indicator. Then, for articles that are not guide-software items and whose response error
 * code is "0", it binds the hot comments to hotCommentListView through a read-only
 * CommentAdapter2.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ShareGridBean;
import com.norrano.news.cache.UiCallback;

class CommentCallback extends RequestCallBack<String>{

	final ArticleFragment page;
	CommentCallback(ArticleFragment page){
		this.page = page;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		page.hideLoading();
	}

	@Override
	public void onStart() {
		page.showLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// A parse failure clears shareGridBean.
			page.shareGridBean = JSONObject.parseObject(responseInfo.result, ShareGridBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			page.shareGridBean = null;
		}
		page.hideLoading();
		// Guide software items get no comment list.
		if(page.newsEntity != null && !page.newsEntity.isGuideSoft()){
			if(page.shareGridBean != null && page.shareGridBean.getError().equals("0")){
				if(page.shareGridBean.getHotcommentList() != null){
					//追加一个空评论作为占位项
					page.shareGridBean.getHotcommentList().add(new Comment());
					// The host activity must implement UiCallback, because its handler is passed
					// into the adapter.
					page.commentAdapter2 = new CommentAdapter2(page.shareGridBean.getHotcommentList(),page.activity,((UiCallback)page.activity).getHandler());
					page.commentAdapter2.hotCount = -1;
					page.commentAdapter2.readOnly = true;
					page.hotCommentListView.setAdapter(page.commentAdapter2);
				}
			}	
		}
	}
}
