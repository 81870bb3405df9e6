/*
 * Main-thread handler that inserts a newly posted comment into the circle detail comment list.
 * Only message code 0, with a Comment in obj, is handled; every other code is ignored.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.adapter.CommentAdapter;
import com.norrano.news.bean.Comment;

class CircleDetailCommentHandler extends Handler {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailCommentHandler(CircleDetailActivity circleDetailActivity) {
        this.circleDetailActivity = circleDetailActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Comment ct = (Comment) message.obj;
                if (circleDetailActivity.forumReplyHelper == null) {
                    // With no adapter yet, the comment goes to index 0, and a new adapter is
                    // created over the shared list and attached to listView.
                    circleDetailActivity.comments.add(0, ct);
                    circleDetailActivity.forumReplyHelper = new CommentAdapter(circleDetailActivity.comments, circleDetailActivity.activity, circleDetailActivity.handler, circleDetailActivity.forumContent.getUserId(), circleDetailActivity.listView);
                    circleDetailActivity.listView.setAdapter(circleDetailActivity.forumReplyHelper);
                } else {
                    // remove(null) drops the first null entry, if the list holds one. The comment
                    // is then inserted right after the hot section, e.g. with hotCommentCount 2 it
                    // lands at index 2.
                    circleDetailActivity.comments.remove(null);
                    circleDetailActivity.comments.add(circleDetailActivity.forumReplyHelper.hotCommentCount, ct);
                    circleDetailActivity.forumReplyHelper.notifyDataSetChanged();
                    // The list view is scrolled to hotCommentCount plus 2, e.g. position 4 when
                    // there are 2 hot comments.
                    circleDetailActivity.listView.setSelection(circleDetailActivity.forumReplyHelper.hotCommentCount + 2);
                }
                break;
        }
    }

}
