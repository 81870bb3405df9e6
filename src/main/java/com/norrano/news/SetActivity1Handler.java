/*
 * Updates SetActivity1's text-size label from the global AppConstants.currentMode whenever any
 * message arrives; the message itself is not read.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;

class SetActivity1Handler extends Handler {
	final SetActivity1 activity;

	SetActivity1Handler(SetActivity1 xactivity) {
		activity = xactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// AppConstants.currentMode must be a valid index into textSizeLabels.
		activity.textSizeText
				.setText(activity.textSizeLabels[AppConstants.currentMode]);
	}

}
