/*
 * Small working replacement of the Umeng feedback SDK's FeedbackAgent, written from this app's
 * calls: gives the one conversation kept on the device and adds the user's replies to it.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private static Conversation defaultConversation;

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (defaultConversation == null) {
                defaultConversation = new Conversation(context);
            }
            return defaultConversation;
        }
    }

    /** Adds a user reply; audioDuration is -1 for text and image replies. */
    public void addUserReply(String content, String imageName, String contentType, int audioDuration) {
        getDefaultConversation().addUserReply(content, imageName, contentType);
    }
}
