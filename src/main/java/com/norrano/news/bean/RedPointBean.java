/*
 * Holds the newest comment, follower and like ids and their refresh timestamps, read from a JSON
 * response by parserData. The fields are set only when the response code is "0"; otherwise they
 * keep their Java defaults.
 */
package com.norrano.news.bean;

import org.json.JSONObject;

/*
	error	0:success，1:failed
	newCommentId	最新评论ID
	newFollowerId	最新关注者ID
	newZanId	最新点赞ID
	flushComment	最新评论时间戳
	flushFollower	最新粉丝时间戳
	flushZan	最新点赞时间戳*/
public class RedPointBean {
	private String error;
	private int newCommentId;
	private int newFollowerId;
	private int newZanId;

	private String flushComment;
	private String flushFollower;
	private String flushZan;

	public int getNewCommentId() {
		return newCommentId;
	}
	public void setNewCommentId(int newCommentId) {
		this.newCommentId = newCommentId;
	}
	public int getNewFollowerId() {
		return newFollowerId;
	}
	public void setNewFollowerId(int newFollowerId) {
		this.newFollowerId = newFollowerId;
	}
	public int getNewZanId() {
		return newZanId;
	}
	public void setNewZanId(int newZanId) {
		this.newZanId = newZanId;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getFlushComment() {
		return flushComment;
	}
	public void setFlushComment(String flushComment) {
		this.flushComment = flushComment;
	}
	public String getFlushFollower() {
		return flushFollower;
	}
	public void setFlushFollower(String flushFollower) {
		this.flushFollower = flushFollower;
	}
	public String getFlushZan() {
		return flushZan;
	}
	public void setFlushZan(String flushZan) {
		this.flushZan = flushZan;
	}

	/**
	 * Always returns a non-null bean, because it is created before any parsing. On a failure code
	 * or malformed JSON, the bean comes back with null strings and 0 ints, and the caught
	 * exception is discarded. error is never assigned here, so getError returns null in every
	 * case.
	 */
	public static RedPointBean parserData(String data){
		RedPointBean bean = null;
		try {
			bean = new RedPointBean();
			JSONObject jo=new JSONObject(data);
			// A missing "error" key is read as "1", so only an explicit "0" fills the fields.
			if(jo.optString("error","1").equals("0")){
				// Timestamps stay strings and default to "0" when absent.
				bean.setFlushComment(jo.optString("flushComment","0"));
				bean.setFlushFollower(jo.optString("flushFollower","0"));
				bean.setFlushZan(jo.optString("flushZan","0"));
				// optInt turns a missing or non-numeric id into 0.
				bean.setNewCommentId(jo.optInt("newCommentId", 0));
				bean.setNewFollowerId(jo.optInt("newFollowerId",0));
				bean.setNewZanId(jo.optInt("newZanId", 0));
			}
		} catch (Exception e) {
		}
		return bean;
	}
}
