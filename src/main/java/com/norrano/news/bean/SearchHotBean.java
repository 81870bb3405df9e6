package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot search tags response.
 */
public class SearchHotBean {

	private String error;
	private List<String> data;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<String> getData() {
		if (data == null) {
			data = new ArrayList<String>();
		}
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
