/*
 * A new comment is added to the second page fragment, then the first. If the first page is
 * showing, scrollAfterLoad is set on the second fragment before the pager moves to page 1. Any
 * other what value is ignored.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.bean.Comment;

/**
 * Handles new comments (what 0) and the page switch (what 1) for the forum detail screen.
 */
class ForumDetailHandler extends Handler {
	final ForumDetailActivity activity;

	ForumDetailHandler(ForumDetailActivity activity){
		this.activity = activity;
	}
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Comment comment = (Comment) msg.obj;
				activity.secondPageFragment.addComment(comment);
				activity.firstPageFragment.addComment(comment);
				if (activity.viewPager.getCurrentItem() == 0) {
					activity.secondPageFragment.scrollAfterLoad = true;
					activity.viewPager.setCurrentItem(1);
				}
			} else if (msg.what == 1) {
				activity.togglePage();
			}
		}
		
	}
