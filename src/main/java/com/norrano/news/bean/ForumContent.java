package com.norrano.news.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A forum thread in detail: body, author, lauds and stamps, its images, comments, related
 * threads and circle. error is 0 on success.
 */
public class ForumContent extends ShareBean implements Serializable {

	private int error;
	private String id;
	private String fid;
	private String author;
	private String userId;
	private String userImg;
	private String publishTime;
	private String webContent;
	private String laud;
	private String stamp;
	private String laudList;
	private List<String> imgArr;
	private List<Comment> hotCommentList;
	private List<Comment> allCommentList;
	private List<ForumEntity> notes;
	private ForumChanmelItem circle;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getWebContent() {
		return webContent;
	}

	public void setWebContent(String webContent) {
		this.webContent = webContent;
	}

	public String getLaud() {
		return laud;
	}

	public void setLaud(String laud) {
		this.laud = laud;
	}

	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public String getLaudList() {
		return laudList;
	}

	public void setLaudList(String laudList) {
		this.laudList = laudList;
	}

	public List<String> getImgArr() {
		if (imgArr == null) {
			imgArr = new ArrayList<String>();
		}
		return imgArr;
	}

	public void setImgArr(List<String> imgArr) {
		this.imgArr = imgArr;
	}

	public List<Comment> getHotCommentList() {
		if (hotCommentList == null) {
			hotCommentList = new ArrayList<Comment>();
		}
		return hotCommentList;
	}

	public void setHotCommentList(List<Comment> hotCommentList) {
		this.hotCommentList = hotCommentList;
	}

	public List<Comment> getAllCommentList() {
		if (allCommentList == null) {
			allCommentList = new ArrayList<Comment>();
		}
		return allCommentList;
	}

	public void setAllCommentList(List<Comment> allCommentList) {
		this.allCommentList = allCommentList;
	}

	public List<ForumEntity> getNotes() {
		if (notes == null) {
			notes = new ArrayList<ForumEntity>();
		}
		return notes;
	}

	public void setNotes(List<ForumEntity> notes) {
		this.notes = notes;
	}

	public ForumChanmelItem getCircle() {
		return circle;
	}

	public void setCircle(ForumChanmelItem circle) {
		this.circle = circle;
	}
}
