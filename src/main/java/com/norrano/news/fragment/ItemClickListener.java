/*
 * Turns any list item click into empty message 1 on the host activity's UiCallback handler,
 * whichever item was clicked, and does nothing when the fragment has no activity.
 */
package com.norrano.news.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.norrano.news.cache.UiCallback;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	
	final ArticleFragment page;
	ItemClickListener(ArticleFragment page){
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if(page.activity != null){
			((UiCallback)page.activity).getHandler().sendEmptyMessage(1);
		}	
	}

}
