/*
 * Small working replacement of the Umeng feedback SDK's reply model, written from this app's
 * calls: one message of the feedback conversation, from the user or the developer.
 */
package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Reply {

    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String CONTENT_TYPE_TEXT_REPLY = "text_reply";
    public static final String CONTENT_TYPE_IMAGE_REPLY = "image_reply";
    public static final String STATUS_SENDING = "sending";
    public static final String STATUS_SENT = "sent";

    public String content;
    /** File name of an image reply, resolved with FeedbackPaths.getImagePath. */
    public String imageName;
    public String replyId;
    /** TYPE_DEV_REPLY or TYPE_USER_REPLY. */
    public String type;
    /** CONTENT_TYPE_TEXT_REPLY or CONTENT_TYPE_IMAGE_REPLY. */
    public String contentType = CONTENT_TYPE_TEXT_REPLY;
    /** Creation time in milliseconds. */
    public long createdAt;
    public String status = STATUS_SENT;

    public Reply(String content, String replyId, String type, long createdAt) {
        this.content = content;
        this.replyId = replyId;
        this.type = type;
        this.createdAt = createdAt;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("content", content).put("imageName", imageName).put("replyId", replyId)
                .put("type", type).put("contentType", contentType).put("createdAt", createdAt).put("status", status);
    }

    static Reply fromJson(JSONObject json) {
        Reply reply = new Reply(json.optString("content", null), json.optString("replyId", null),
                json.optString("type", null), json.optLong("createdAt"));
        reply.imageName = json.optString("imageName", null);
        reply.contentType = json.optString("contentType", CONTENT_TYPE_TEXT_REPLY);
        reply.status = json.optString("status", STATUS_SENT);
        return reply;
    }
}
