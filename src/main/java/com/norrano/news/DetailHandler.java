package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.bean.Comment;
import com.norrano.news.common.AppConstants;

/**
 * The deep-link detail screen's messages, as DetailsCommentHandler for DetailsActivity: 0 is a
 * posted comment (both pages get it, the comment page shows), 1 shows the comment page ("more
 * comments"), 2 flips the read mode of the article.
 */
class DetailHandler extends Handler {
    final WebToDetailsActivity activity;

    DetailHandler(WebToDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Comment comment = (Comment) msg.obj;
            activity.detailFragment.addComment(comment);
            activity.webFragment.addComment(comment);
            if (activity.viewPager.getCurrentItem() == 0) {
                activity.detailFragment.pendingScroll = true;
                activity.viewPager.setCurrentItem(1);
            }
        } else if (msg.what == 1) {
            activity.viewPager.setCurrentItem(1);
        } else if (msg.what == 2) {
            AppConstants.summaryMode = !AppConstants.summaryMode;
            activity.webFragment.setReadMode();
        }
    }
}
