/*
 * Applies download progress, taken from each message's arg1, to the owning AppListAdapter's
 * downloadButton on the thread whose looper the handler uses.
 */
package com.norrano.news.adapter;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final AppListAdapter owner;

	ProgressHandler( AppListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message message) {
		int progress = message.arg1;
		owner.downloadButton.setProgress(progress);
		
	}
}
