package com.norrano.news.bean;

import java.util.List;

/**
 * A group of circles (AllCommunityList.allCommniList).
 */
public class Circle {

	private String name;
	private String channelSum;
	private List<ForumChanmelItem> forumChannelList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannelSum() {
		return channelSum;
	}

	public void setChannelSum(String channelSum) {
		this.channelSum = channelSum;
	}

	public List<ForumChanmelItem> getForumChannelList() {
		return forumChannelList;
	}

	public void setForumChannelList(List<ForumChanmelItem> forumChannelList) {
		this.forumChannelList = forumChannelList;
	}
}
