package com.norrano.news.bean;

import java.io.Serializable;

/**
 * What a share sends: title, link, image and summary. Base of NewsContent and ForumContent, so
 * its property names are JSON keys of the article and thread detail responses.
 */
public class ShareBean implements Serializable {

	private String title;
	private String share_url;
	private String share_img;
	private String share_abstract;
	private String shareUrl_share;
	private String share_wx_url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public String getShare_abstract() {
		return share_abstract;
	}

	public void setShare_abstract(String share_abstract) {
		this.share_abstract = share_abstract;
	}

	public String getShareUrl_share() {
		return shareUrl_share;
	}

	public void setShareUrl_share(String shareUrl_share) {
		this.shareUrl_share = shareUrl_share;
	}

	public String getShare_wx_url() {
		return share_wx_url;
	}

	public void setShare_wx_url(String share_wx_url) {
		this.share_wx_url = share_wx_url;
	}
}
