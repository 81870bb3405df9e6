package com.norrano.news.bean;

/**
 * A related gallery (ImgDetailReBase.data).
 */
public class ImgDetaileRe {

	private String imgUrl;
	private String title;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
