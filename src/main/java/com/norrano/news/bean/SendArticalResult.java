package com.norrano.news.bean;

import java.io.Serializable;

/**
 * Result of posting a thread; thread is the new post.
 */
public class SendArticalResult implements Serializable {

	private String error;
	private String msg;
	private ForumEntity thread;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ForumEntity getThread() {
		return thread;
	}

	public void setThread(ForumEntity thread) {
		this.thread = thread;
	}
}
