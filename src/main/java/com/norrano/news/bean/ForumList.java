package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Forum thread list response.
 */
public class ForumList {

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	private List<ForumEntity> new_list;

	public List<ForumEntity> getNewsList() {
		if (new_list == null) {
			new_list = new ArrayList<ForumEntity>();
		}
		return new_list;
	}

	public void setNew_list(List<ForumEntity> new_list) {
		this.new_list = new_list;
	}
}
