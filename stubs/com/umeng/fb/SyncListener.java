/*
 * Small working replacement of the Umeng feedback SDK's sync callback, written from this app's
 * calls: Conversation.sync reports the replies it sent and the developer replies it got.
 */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    void onReceiveDevReply(List<Reply> devReplies);

    void onSendUserReply(List<Reply> userReplies);
}
