/*
 * Runs UI updates for ForumDetailFragment on the thread that created the fragment, using three
 * message codes. Code 0, sent when the page finishes, reveals the vote, share and comment sections
 * and fills the related-thread list. Code 1 hides the no-network view. Code 2 fills hot comments
 * and the share count once detailData has arrived and shares were requested. Every case reads and
 * writes the host's package-private fields directly.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.adapter.CommentAdapter3;
import com.norrano.news.adapter.ForumTitleAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.utils.ScreenUtils2;

class ForumDetailHandler extends Handler {
    final ForumDetailFragment host;

    ForumDetailHandler(ForumDetailFragment host) {
        // The no-argument Handler binds to the Looper of the creating thread, and the fragment
        // creates this handler while initialising its fields.
        super();
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                host.commentSection.setVisibility(View.VISIBLE);
                host.shareLayout.setVisibility(View.VISIBLE);
                host.laudSection.setVisibility(View.VISIBLE);
                // The related list and its section appear only when the thread has at least one
                // note; with none they keep their layout visibility.
                if (null != host.forumContent.getNotes() && host.forumContent.getNotes().size() > 0) {
                    host.recLayout.setVisibility(View.VISIBLE);
                    final ForumTitleAdapter relatedAdapter = new ForumTitleAdapter(
                            host.forumContent.getNotes(), host.activity);
                    host.relatedListView.setAdapter(relatedAdapter);
                    // Sizes the list to the total height of its rows, so the whole list shows
                    // inside the scroll view.
                    ScreenUtils2
                            .setListViewHeightBasedOnChildren(host.relatedListView, 0);
                }
                break;
            case 1:
                if (null != host.noNetView) {
                    host.noNetView.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Both conditions are needed, so a message sent while either is missing is simply
                // ignored.
                if (null != host.detailData&&host.shareRequested) {
                    //显示所有内容
                    host.showContent();
                    if(null!=host.detailData.getHotcommentList()&&host.detailData.getHotcommentList().size()>0){
                        host.hotCommentAdapter = new CommentAdapter3(
                                host.detailData.getHotcommentList(), host.activity,
                                ((UiCallback)host.activity).getHandler());
                        // The adapter is set up with hotCount -1 and replyDisabled true before it
                        // is attached to the list.
                        host.hotCommentAdapter.hotCount = -1;
                        host.hotCommentAdapter.replyDisabled=true;
                        host.hotCommentList.setAdapter(host.hotCommentAdapter);
                        TextView hotCommentText = (TextView) host.commentSection.findViewById(R.id.textView1);
                        hotCommentText.setText(host.detailData.getComment_type());
                    }else{
                        // With no hot comments, the whole comment section is hidden, including its
                        // header and entry point.
                        host.commentSection.setVisibility(View.GONE);
                    }
                    if(host.hasShares){
                        host.peopleCountText.setText("(共有" + host.detailData.getShare_list().size() + "个军迷分享");
                    }else{
                        host.peopleCountText.setText("");
                        host.noShareText.setText(AppApplication.getApp().getString(R.string.forumdetailfragment_noshare));
                        // The host's onClick maps this view to showShareDialog, so the prompt
                        // opens sharing directly.
                        host.noShareText.setOnClickListener(host);
                        host.noShareText.setVisibility(View.VISIBLE);
                    }

                }
                break;
            default:
                break;
        }
    }
}
