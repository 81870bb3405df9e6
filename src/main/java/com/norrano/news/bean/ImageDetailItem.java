package com.norrano.news.bean;

/**
 * One image of a gallery (ImageDetailBean.img_url).
 */
public class ImageDetailItem {

	private String image_url;
	private String image_title;
	private String image_desc;

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getImage_title() {
		return image_title;
	}

	public void setImage_title(String image_title) {
		this.image_title = image_title;
	}

	public String getImage_desc() {
		return image_desc;
	}

	public void setImage_desc(String image_desc) {
		this.image_desc = image_desc;
	}
}
