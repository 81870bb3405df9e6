/*
 * Receives the outcome of a feedback conversation sync. Sent user replies need no action; when
 * developer replies arrive, the refresh spinner stops and an empty message asks the activity's
 * handler to redraw the list.
 */
package com.norrano.news;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedBackReplyListener implements SyncListener {
	final UFeedBackActivity activity;

	FeedBackReplyListener(UFeedBackActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onSendUserReply(List<Reply> userReplyList) {
	}

	@Override
	public void onReceiveDevReply(List<Reply> devReplyList) {
		activity.refreshLayout.setRefreshing(false);
		activity.handler.sendMessage(new Message());
		if (null != devReplyList && devReplyList.size() < 1) {
		}
	}

}
