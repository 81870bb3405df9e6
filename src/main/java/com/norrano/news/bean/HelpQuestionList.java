package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Help list response.
 */
public class HelpQuestionList {

	private String error;
	private List<HelpQuestion> data;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<HelpQuestion> getData() {
		if (data == null) {
			data = new ArrayList<HelpQuestion>();
		}
		return data;
	}

	public void setData(List<HelpQuestion> data) {
		this.data = data;
	}
}
