/*
 * Saves the article draft on a background thread: it first deletes the image files attached to the
 * draft and empties their list, then stores the current title and content text in the app's
 * private preferences, the keys ClearDraftThread later blanks.
 */
package com.norrano.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;

import java.io.File;

class SaveDraftThread extends Thread {
	final SendArticleActivity activity; 
	 
	SaveDraftThread(SendArticleActivity xactivity){
		activity=xactivity;
	}
	
	public void run() {

		// Only files that exist are deleted; null entries and files already gone are skipped.
		if (activity.imageFiles!=null&&activity.imageFiles.size() > 0) {
			for (int j = 0; j < activity.imageFiles.size(); j++) {
				File f = activity.imageFiles.get(j);
				if (f != null && f.exists()) {
					f.delete();
				}
			}
		}
		activity.imageFiles.clear();

		// With either text field missing no text is stored, although the image files have already
		// been deleted at this point.
		if (activity.titleEdit==null||activity.contentEdit == null)
			return;
		
		String saveTitle=activity.titleEdit.getText().toString();
		String saveContent=activity.contentEdit.getText().toString();
		
		SharedPreferences sp = AppApplication.getApp().getSharedPreferences(
				AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(AppConstants.SEND_ARTICLE_TITLE_KEY, saveTitle);
		editor.putString(AppConstants.SEND_ARTICLE_CONTENT_KEY, saveContent);
		// commit() writes synchronously, which this thread keeps off the UI.
		editor.commit();
	}
}
