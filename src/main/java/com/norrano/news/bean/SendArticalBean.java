package com.norrano.news.bean;

/**
 * A selectable title on the post editor.
 */
public class SendArticalBean {

	private String title;
	private boolean check;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
