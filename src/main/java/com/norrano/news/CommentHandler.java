/*
 * Takes a Comment from msg.obj and puts it into ImagesCommentActivity's list, doing nothing until
 * the count view, list and adapter all exist. A comment whose parent id is empty or "0" counts as
 * top-level: it is inserted at index 0 and the list scrolls to the adapter's hotCount position.
 * Any other comment is not added here; the adapter is only notified.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.bean.Comment;

class CommentHandler extends Handler {
	final ImagesCommentActivity activity;
	
	CommentHandler(ImagesCommentActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.commentCountView == null 
				|| activity.comments == null || activity.adapter == null) {
			return;
		}

		// Assumes every message sent to this handler carries a Comment in obj.
		Comment comment = (Comment) msg.obj;
		if (TextUtils.isEmpty(comment.getParent_id())
				|| "0".equals(comment.getParent_id())) {
			if (activity.adapter == null) {
				activity.comments.add(0, comment);
				activity.adapter = new CommentAdapter2(activity.comments, activity.activity,
						activity.handler);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.comments.add(0, comment);
				activity.adapter.notifyDataSetChanged();
				// Scrolls to the index held in the adapter's hotCount field after the insert.
				activity.listView.setSelection(activity.adapter.hotCount);
			}
		} else {
			if (activity.adapter == null) {
				activity.adapter = new CommentAdapter2(activity.comments, activity.activity,
						activity.handler);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
	
}
