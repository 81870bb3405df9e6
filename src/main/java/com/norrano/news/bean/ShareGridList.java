package com.norrano.news.bean;

/**
 * One entry of a share or reward grid.
 */
public class ShareGridList {

	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
