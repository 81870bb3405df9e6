package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.bean.Comment;

/**
 * Message 0 passes a Comment to both fragments; message 1 switches between the post and its comments.
 */
class AboutForumDetailHandler extends Handler {
	final AboutForumDetailActivity activity;

	AboutForumDetailHandler(AboutForumDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Comment comment = (Comment) msg.obj;
			activity.forumFragment.addComment(comment);
			activity.newsFragment.addComment(comment);
		}else if(msg.what == 1){
			activity.togglePostAndComments();
		}
	}
}
