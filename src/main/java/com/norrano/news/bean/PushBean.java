/*
 * Push payload bean that extends NewsEntity with video fields, so one pushed item can carry
 * article data and video data together. Serializable for passing between components.
 */
package com.norrano.news.bean;

import java.io.Serializable;

/**
 * 推送的实体bean
 */
public class PushBean extends NewsEntity implements Serializable{

	/**
	 * Stored as an int but returned as text by its getter.
	 */
	private int videoCategoryId;
	private String isVideo; //是否是视频  0不是，1是
	private int supportVersion; //支持的手机版本	
	private String videoId; //视频id
	private String videoTitle; //视频标题 
	private String videoSummary; //视频摘要 	

	/**
	 * Concatenating with "" gives decimal text, so an unset id reads "0" rather than null.
	 */
	public String getVideoCategoryId() {
		return videoCategoryId+"";
	}

	public void setVideoCategoryId(int videoCategoryId) {
		this.videoCategoryId = videoCategoryId;
	}

	public String getIsVideo() {
		return isVideo;
	}

	public void setIsVideo(String isVideo) {
		this.isVideo = isVideo;
	}

	public int getSupportVersion() {
		return supportVersion;
	}

	public void setSupportVersion(int supportVersion) {
		this.supportVersion = supportVersion;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getVideoSummary() {
		return videoSummary;
	}

	public void setVideoSummary(String videoSummary) {
		this.videoSummary = videoSummary;
	}
}
