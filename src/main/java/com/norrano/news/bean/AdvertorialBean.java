package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertorial list response.
 */
public class AdvertorialBean {

	private String error;
	private List<AdvertorialList> list;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<AdvertorialList> getList() {
		if (list == null) {
			list = new ArrayList<AdvertorialList>();
		}
		return list;
	}

	public void setList(List<AdvertorialList> list) {
		this.list = list;
	}
}
