/*
 * Shows the highlighted like icon on the favourite button when a DatabaseManager query reports
 * true; false, a failure or a detached fragment leave it unchanged.
 */
package com.norrano.news.fragment;

import com.norrano.news.R;
import com.norrano.news.cache2.DatabaseManager;

class LikeCallback implements DatabaseManager.BooleanCallback{

	final ArticleFragment page;
	LikeCallback(ArticleFragment page){
		this.page = page;
	}
	@Override
	public void onSuccess(boolean result) {
		if(page.activity != null){
			if(result && page.favButton != null){
				page.favButton.setImageResource(R.drawable.article_like_h);
			}
		}		
	}

	@Override
	public void onFail(Exception e) {
		
	}

}
