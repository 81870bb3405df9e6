package com.norrano.news.bean;

/**
 * Exchange result entry (FormBean.exchange).
 */
public class Exchange {

	private String gold_count;
	private int integral;

	public String getGold_count() {
		return gold_count;
	}

	public void setGold_count(String gold_count) {
		this.gold_count = gold_count;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}
}
