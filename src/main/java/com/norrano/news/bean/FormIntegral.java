package com.norrano.news.bean;

/**
 * FormBean.integral.
 */
public class FormIntegral {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
