/*
 * Main-thread handler for the details screen. A new comment is given to both newsFragment and
 * articleFragment, so both pages stay in step. Message codes other than 0, 1 and 2 are ignored.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.bean.Comment;

/**
 * Routes detail-screen messages: 0 is a new comment, 1 shows the comment page and 2 toggles the
 * theme.
 */
class DetailsCommentHandler extends Handler {
    final DetailsActivity detailsActivity;

    DetailsCommentHandler(DetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    public void handleMessage(Message message) {
        if (message.what == 0) {
            Comment comment = (Comment) message.obj;
            detailsActivity.newsFragment.addComment(comment);
            detailsActivity.articleFragment.addComment(comment);
            // pendingScroll is set before the page switch, so the flag is already true when page 1
            // is shown; nothing is set if the pager is already past page 0.
            if (detailsActivity.viewPager.getCurrentItem() == 0) {
                detailsActivity.newsFragment.pendingScroll = true;
                detailsActivity.viewPager.setCurrentItem(1);
            }
        } else if (message.what == 1) {
            detailsActivity.showCommentPage();
        } else if (message.what == 2) {
            detailsActivity.toggleTheme();
        }
    }
}
