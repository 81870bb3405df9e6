package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle (board) list response.
 */
public class CircleList {

	private String error;
	private List<ForumChanmelItem> list;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<ForumChanmelItem> getList() {
		if (list == null) {
			list = new ArrayList<ForumChanmelItem>();
		}
		return list;
	}

	public void setList(List<ForumChanmelItem> list) {
		this.list = list;
	}
}
