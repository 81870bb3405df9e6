package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list response: all comments and the hot ones.
 */
public class CommmentList {

	private String error;
	private List<Comment> comment_list;
	private List<Comment> hot_comment_list;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<Comment> getComment_list() {
		if (comment_list == null) {
			comment_list = new ArrayList<Comment>();
		}
		return comment_list;
	}

	public void setComment_list(List<Comment> comment_list) {
		this.comment_list = comment_list;
	}

	public List<Comment> getHot_comment_list() {
		if (hot_comment_list == null) {
			hot_comment_list = new ArrayList<Comment>();
		}
		return hot_comment_list;
	}

	public void setHot_comment_list(List<Comment> hot_comment_list) {
		this.hot_comment_list = hot_comment_list;
	}
}
