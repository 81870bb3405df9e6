/*
 * Holds one comment with author, time, like count, text, article, level and replies. Several
 * accessors stand in defaults for missing values. getId parses the id to an int and gives 0 when
 * that fails. setId stores "0" for null or empty input. getUserid and getArticle_id write "0" back
 * into the field when it is null or empty. getLevel replaces null or "0" with "1".
 */
package com.norrano.news.bean;

import java.util.List;

public class Comment {
	private String id;
    /**
     * userid and laud start as "0" and level as "1", so a comment with those fields absent still
     * has values.
     */
    private String userid="0";
    private String username;
    private String userImg;
    private String comment_time;
    private String laud="0";
    private String message;
    private String article_id;
    private String loushu;
    private String level="1";
    private String militaryRank;//军衔
    private String parent_id;
    /**
     * Stays null when no replies were set; no empty list is created.
     */
    private List<Comment> replys;
	public int getId() {
		int iid = 0;
		// A non-numeric id such as "abc" prints a stack trace and gives 0. A null id also gives 0,
		// because Integer.parseInt(null) throws NumberFormatException.
		try {
			iid = Integer.parseInt(this.id);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return iid;
	}
	public void setId(String id) {
		// Storing "0" for null or empty input lets getId parse without an exception.
		if(null == id || id.length() == 0){
			id = "0";
		}
		this.id = id;
	}
	public String getUserid() {
		// The field is repaired on read, so later reads see "0" too.
		if(null == userid || userid.length() == 0){
			userid = "0";
		}
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getArticle_id() {
		// Like getUserid, this writes "0" back into the field.
		if(null == article_id || "".equals(article_id)){
			article_id = "0";
		}
		return article_id;
	}
	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getComment_time() {
		return comment_time;
	}
	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}
	public String getLaud() {
		return laud;
	}
	public void setLaud(String laud) {
		this.laud = laud;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getLoushu() {
		return loushu;
	}
	public void setLoushu(String loushu) {
		this.loushu = loushu;
	}
	public String getLevel() {
		// null and "0" become "1" and the field is updated; an empty string is returned unchanged.
		if(null == level || "0".equals(level)){
			level = "1"; 
		}
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getMilitaryRank() {
		return militaryRank;
	}
	public void setMilitaryRank(String militaryRank) {
		this.militaryRank = militaryRank;
	}
	public List<Comment> getReplys() {
		return replys;
	}
	public void setReplys(List<Comment> replys) {
		this.replys = replys;
	}
	public String getParent_id() {
		return parent_id;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	
}
