package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet help list response.
 */
public class RedHelpChangeResult {

	private String error;
	private List<HelpQuestion> res;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<HelpQuestion> getRes() {
		if (res == null) {
			res = new ArrayList<HelpQuestion>();
		}
		return res;
	}

	public void setRes(List<HelpQuestion> res) {
		this.res = res;
	}
}
