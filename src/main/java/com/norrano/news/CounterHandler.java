/*
 * Adds one to the number shown in ImagesDetail's commentCountView for every message, ignoring its
 * contents; "12" becomes "13". Text that is not an integer fails to parse and stays unchanged.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

/**
 * 新闻评论数量更新
 */
class CounterHandler extends Handler {
	final ImagesDetail detail;
	
	CounterHandler(ImagesDetail detail){
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		if (detail.commentCountView != null) {
			try {
				int value = Integer.parseInt(detail.commentCountView.getText()
						.toString());
				value += 1;
				detail.commentCountView.setText(String.valueOf(value));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	
}
