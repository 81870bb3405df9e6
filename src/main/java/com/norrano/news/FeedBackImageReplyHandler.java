/*
 * Adds an image reply to the feedback conversation: the message object is cast to a string and
 * passed as the reply's second argument with type "image_reply", then the conversation is synced.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

class FeedBackImageReplyHandler extends Handler {
	final UFeedBackActivity activity;

	FeedBackImageReplyHandler(UFeedBackActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.feedbackAgent.addUserReply("", (String) msg.obj,
				"image_reply", -1);
		activity.syncConversation();
	}
}
