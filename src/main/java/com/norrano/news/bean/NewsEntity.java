package com.norrano.news.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A news list item (NewsList.new_list/pic_list, NewsContent.new_list); travels as the
 * Intent extra "news". Property names are the list API's JSON keys.
 */
public class NewsEntity implements Serializable {

	private int article_id;
	private String article_title;
	private String article_type;
	private List<String> article_thumb;
	private String description;
	private String datetime;
	private int comment_sum;
	private int mark;
	private String source;
	private String source_url;
	private String newsCategory;
	private int newsCategoryId;
	private String newsAbstract;
	private String comment;
	private String local;
	private String ad_id;
	private String app_nav_id;
	private Integer id;
	private boolean ad;
	private int adViewType;
	private boolean guideSoft;
	private boolean readStatus;
	private boolean isLarge;
	private boolean collectStatus;
	private boolean likeStatus;
	private boolean interestedStatus;
	private String picOne;
	private String picTwo;
	private String picThr;

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public String getArticle_type() {
		return article_type;
	}

	public void setArticle_type(String article_type) {
		this.article_type = article_type;
	}

	public List<String> getArticle_thumb() {
		return article_thumb;
	}

	public void setArticle_thumb(List<String> article_thumb) {
		this.article_thumb = article_thumb;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public int getComment_sum() {
		return comment_sum;
	}

	public void setComment_sum(int comment_sum) {
		this.comment_sum = comment_sum;
	}

	public int getMark() {
		return mark;
	}

	public void setMark(int mark) {
		this.mark = mark;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSource_url() {
		return source_url;
	}

	public void setSource_url(String source_url) {
		this.source_url = source_url;
	}

	public String getNewsCategory() {
		return newsCategory;
	}

	public void setNewsCategory(String newsCategory) {
		this.newsCategory = newsCategory;
	}

	public int getNewsCategoryId() {
		return newsCategoryId;
	}

	public void setNewsCategoryId(int newsCategoryId) {
		this.newsCategoryId = newsCategoryId;
	}

	public String getNewsAbstract() {
		return newsAbstract;
	}

	public void setNewsAbstract(String newsAbstract) {
		this.newsAbstract = newsAbstract;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public String getApp_nav_id() {
		return app_nav_id;
	}

	public void setApp_nav_id(String app_nav_id) {
		this.app_nav_id = app_nav_id;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public boolean isAd() {
		return ad;
	}

	public void setAd(boolean ad) {
		this.ad = ad;
	}

	public int getAdViewType() {
		return adViewType;
	}

	public void setAdViewType(int adViewType) {
		this.adViewType = adViewType;
	}

	public boolean isGuideSoft() {
		return guideSoft;
	}

	public void setGuideSoft(boolean guideSoft) {
		this.guideSoft = guideSoft;
	}

	public boolean isReadStatus() {
		return readStatus;
	}

	public void setReadStatus(boolean readStatus) {
		this.readStatus = readStatus;
	}

	public boolean getIsLarge() {
		return isLarge;
	}

	public void setIsLarge(boolean isLarge) {
		this.isLarge = isLarge;
	}

	public boolean getCollectStatus() {
		return collectStatus;
	}

	public void setCollectStatus(boolean collectStatus) {
		this.collectStatus = collectStatus;
	}

	public boolean getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(boolean likeStatus) {
		this.likeStatus = likeStatus;
	}

	public boolean getInterestedStatus() {
		return interestedStatus;
	}

	public void setInterestedStatus(boolean interestedStatus) {
		this.interestedStatus = interestedStatus;
	}

	/**
	 * The thumbnails joined with commas, as the favourites table stores them (SaveBean.getPicList
	 * splits them again).
	 */
	public String getPicListString() {
		if (article_thumb == null || article_thumb.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String url : article_thumb) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(url);
		}
		return sb.toString();
	}

	/** picOne, or else the first thumbnail. */
	public String getPicOne() {
		return picOne != null ? picOne : thumb(0);
	}

	public void setPicOne(String picOne) {
		this.picOne = picOne;
	}

	public String getPicTwo() {
		return picTwo != null ? picTwo : thumb(1);
	}

	public void setPicTwo(String picTwo) {
		this.picTwo = picTwo;
	}

	public String getPicThr() {
		return picThr != null ? picThr : thumb(2);
	}

	public void setPicThr(String picThr) {
		this.picThr = picThr;
	}

	private String thumb(int index) {
		return article_thumb != null && article_thumb.size() > index ? article_thumb.get(index) : null;
	}
}
