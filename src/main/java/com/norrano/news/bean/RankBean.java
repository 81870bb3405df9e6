package com.norrano.news.bean;

/**
 * One military rank row: name, points needed, and its icon resource.
 */
public class RankBean {

	private String name;
	private String jifen;
	private int rank;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
