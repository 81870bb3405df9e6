/*
 * Reward list bean whose getters never return null. A missing message list becomes five copies of
 * one default message, and a missing grid list becomes an empty list. Both are stored on first
 * read, so later reads return the same list.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

public class RewardList {

	private List<String> reward_msg;
	private List<ShareGridList> list;

	public List<String> getReward_msg() {
		if(reward_msg == null){
			reward_msg = new ArrayList<String>();
			reward_msg.add("愿意为您做牛做马");
			reward_msg.add("愿意为您做牛做马");
			reward_msg.add("愿意为您做牛做马");
			reward_msg.add("愿意为您做牛做马");
			reward_msg.add("愿意为您做牛做马");
		}
		return reward_msg;
	}

	public void setReward_msg(List<String> reward_msg) {
		this.reward_msg = reward_msg;
	}

	public List<ShareGridList> getList() {
		if(list==null){
			list= new ArrayList<ShareGridList>();
		}

		return list;
	}

	public void setList(List<ShareGridList> list) {
		this.list = list;
	}

	/**
	 * Only calls super, leaving both lists null until a getter runs.
	 */
	public RewardList() {
		super();
	}
	
	
}
