/*
 * Image list entry mapped to a database table through xUtils annotations. Only id, dbTag, dbTime
 * and dbData are columns; the @Transient fields live in memory only and are lost when a row is
 * reloaded. setPublishTime copies the time into dbTime, so the stored time follows the publish
 * time unless setDbTime changes it later.
 */
package com.norrano.news.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgList1 implements Serializable {

	/**
	 * Primary key that the database does not generate, so it has to be set before the entry is
	 * saved.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private String id;

	/**
	 * Excluded from the table; these fields are not saved with the row.
	 */
	@Transient
	private String commentNum;
	@Transient
	private int type;
	@Transient
	private String title;
	@Transient
	private long publishTime;
	@Transient
	private List<String> imgurls;
	@Transient
	private String imgSum;
	@Transient
	private String imageType="0";
	@Transient
    private String albumSum;

	@Column(column = "dbTag")
	private String dbTag;
	@Column(column = "dbTime")
	private long dbTime;

	/**
	 * Stored string column; the code here neither writes nor reads it apart from its accessors.
	 */
	@Column(column = "dbData")
	private String dbData;

	public String getImageType() {
		// Returns "0" for both null and "", so callers never see an empty type.
		if (imageType == null||imageType.equals("")) {
			return "0";
		}
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
		// Keeps the stored column in step with the in-memory time.
		dbTime=publishTime;
	}
	public List<String> getImgurls() {
		// Creates and keeps an empty list when nothing was set, so the result is never null.
		if (imgurls==null){
			imgurls=new ArrayList<>();
		}
		return imgurls;
	}
	public void setImgurls(List<String> imgurls) {
		this.imgurls = imgurls;
	}
	public String getImgSum() {
		return imgSum;
	}
	public void setImgSum(String imgSum) {
		this.imgSum = imgSum;
	}
	public String getDbTag() {
		return dbTag;
	}
	public void setDbTag(String dbTag) {
		this.dbTag = dbTag;
	}
	public long getDbTime() {
		return dbTime;
	}
	public void setDbTime(long dbTime) {
		this.dbTime = dbTime;
	}
	public String getDbData() {
		return dbData;
	}
	public void setDbData(String dbData) {
		this.dbData = dbData;
	}

	public String getAlbumSum() {
		return albumSum;
	}

	public void setAlbumSum(String albumSum) {
		this.albumSum = albumSum;
	}

	
}
