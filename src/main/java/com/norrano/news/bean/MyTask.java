/*
 * Holds a user's task and reward state as plain fields. getUnFinishTask counts how many of four
 * tasks remain by combining this bean's reply, share and openClient counters with the sign-in flag
 * from the application's current user info. Serializable, so an instance can be passed between
 * components as a whole.
 */
package com.norrano.news.bean;

import com.norrano.news.app.AppApplication;

import java.io.Serializable;

public class MyTask implements Serializable {
	private int sendArticel;//是否发送纂稿
	private int gold;//当前金币
	private int level;//等级
	private int login_score;//积分

	/**
	 * error starts as "1" and score as "0" until a setter replaces them; both are strings, unlike
	 * the int counters.
	 */
	private String error = "1";
	private String score = "0";// 积分
	private int reply=0;// 评论
	private int share=0;// 分享
	private int openClient=0;// 打开客户端
	private int wx;//是否给好评
	private int mobile_stat;//是否绑定了手机 1为未绑定 其他已绑定
	private String militaryRank;//军衔
	private int yaoqing; //邀请的好友数量

	public int getYaoqing() {
		return yaoqing;
	}

	public void setYaoqing(int yaoqing) {
		this.yaoqing = yaoqing;
	}

	public int getWx() {
		return wx;
	}

	public void setWx(int wx) {
		this.wx = wx;
	}
	public int getMobile_stat() {
		return mobile_stat;
	}

	public void setMobile_stat(int mobile_stat) {
		this.mobile_stat = mobile_stat;
	}
	public String getMilitaryRank() {
		return militaryRank;
	}

	public void setMilitaryRank(String militaryRank) {
		this.militaryRank = militaryRank;
	}
	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getSendArticel() {
		return sendArticel;
	}

	public void setSendArticel(int sendArticel) {
		this.sendArticel = sendArticel;
	}

	public int getLogin_score() {
		return login_score;
	}

	public void setLogin_score(int login_score) {
		this.login_score = login_score;
	}

	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public int getReply() {
		return reply;
	}
	public void setReply(int reply) {
		this.reply = reply;
	}
	public int getShare() {
		return share;
	}
	public void setShare(int share) {
		this.share = share;
	}
	public int getOpenClient() {
		return openClient;
	}
	public void setOpenClient(int openClient) {
		this.openClient = openClient;
	}

	/**
	 * Starts at 4 and subtracts one for each finished task, so the result ranges from 0 to 4. For
	 * example, reply=2, share=0, signIn "true" and openClient=1 give 4-1-1-1 = 1.
	 */
	public int getUnFinishTask() {
		int num=4;
		// Any reply count of 1 or more counts as done, whereas share and openClient must equal
		// exactly 1.
		if(reply >= 1) num--;
		if(share == 1) num--;
		// Boolean.valueOf is true only for the text "true" in any letter case, so null or any
		// other text leaves the sign-in task unfinished.
		if(Boolean.valueOf(AppApplication.getApp().getUserInfo().getSignIn()))
		{
			num--;
		}
		if(openClient == 1) num--;
		return num;
	}

	@Override
	public String toString() {
		return "MyTask [error=" + error + ", score=" + score + ", reply="
				+ reply + ", share=" + share + ", openClient=" + openClient
				+ ", sendArticel=" + sendArticel + "]";
	}
	
	
}
