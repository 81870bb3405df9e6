package com.norrano.news.bean;

/**
 * Avatar upload response; img is the new avatar URL.
 */
public class ChangeImageBean {

	private String error;
	private String img;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
