/*
 * Holds two community lists, joined and not joined according to their field comments, plus an
 * error string that defaults to "1". The list getters create and store an empty ArrayList when the
 * field is null, so they never return null, even after a setter has stored null.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

public class AllCommunityList {
	private List<ForumChanmelItem> myComniList;//本人加入的圈子
	private List<Circle> allCommniList;//为未加入的所有圈子列表
     /**
      * "1" is kept unless a setter or parsed data replaces it.
      */
     private String error="1";
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public List<ForumChanmelItem> getMyComniList() {
		if(myComniList==null)
		{
			myComniList=new ArrayList<ForumChanmelItem>();
		}
		return myComniList;
	}
	public void setMyComniList(List<ForumChanmelItem> myComniList) {
		this.myComniList = myComniList;
	}
	public List<Circle> getAllCommniList() {
		if(allCommniList==null)
		{
			allCommniList=new ArrayList<Circle>();
		}
		return allCommniList;
	}
	public void setAllCommniList(List<Circle> allCommniList) {
		this.allCommniList = allCommniList;
	}
	
}
