/*
 * Reloads the fragment's content on any message, but only once the app-wide currentMode differs
 * from the mode captured at construction.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;

class ContentHandler extends Handler{

	final int mode;
	final ArticleFragment page;
	ContentHandler(final ArticleFragment page,final int mode){
		this.page = page;
		this.mode = mode;
	}
	@Override
	public void handleMessage(Message msg) {
		if(mode != AppConstants.currentMode){						
			page.reloadContent();		
		}
	}

}
