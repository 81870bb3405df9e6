package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended apps list response.
 */
public class HutuiBean {

	private String error;
	private List<App> data;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<App> getData() {
		if (data == null) {
			data = new ArrayList<App>();
		}
		return data;
	}

	public void setData(List<App> data) {
		this.data = data;
	}
}
