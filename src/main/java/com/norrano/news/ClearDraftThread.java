/*
 * Erases the saved article draft on a background thread by writing empty strings under the title
 * and content keys of the app's private preferences file, the same two keys SaveDraftThread fills.
 */
package com.norrano.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;

class ClearDraftThread extends Thread {
	final SendArticleActivity activity; 
	ClearDraftThread(SendArticleActivity xactivity){
		activity=xactivity;
	}
	public void run() {
		SharedPreferences sp = AppApplication.getApp().getSharedPreferences(
				AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(AppConstants.SEND_ARTICLE_TITLE_KEY, "");
		editor.putString(AppConstants.SEND_ARTICLE_CONTENT_KEY, "");
		// commit() blocks until the write is stored; running on its own thread keeps that wait off
		// the UI.
		editor.commit();
	}
}
