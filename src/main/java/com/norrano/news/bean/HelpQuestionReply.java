package com.norrano.news.bean;

/**
 * Help article response.
 */
public class HelpQuestionReply {

	private String error;
	private String content;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
