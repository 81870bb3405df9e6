/*
 * Holds one share-and-comment response: an error code, an article id, hot comments, a reward list,
 * a share count, share entries and a comment-type label. The hot comment and reward getters create
 * and keep an empty object on first read, so they never return null. The other getters return
 * whatever was set, which may be null. setComment_type stores a display label rather than the raw
 * code.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareGridBean {

	private String error;
	private String aid;
	private List<Comment> hotcommentList;
	private RewardList rewardList;
	private String share_num;
	private ArrayList<ShareGridList> share_list;
	private String comment_type;

	public String getShare_num() {
		return share_num;
	}

	public void setShare_num(String share_num) {
		this.share_num = share_num;
	}

	/**
	 * Lazily creates and caches an empty RewardList, so repeated calls return the same instance
	 * until setRewardList replaces it. Setting null makes the next call build a fresh one.
	 */
	public RewardList getRewardList() {
		if (rewardList == null) {
			rewardList = new RewardList();
		}
		return rewardList;
	}

	public void setRewardList(RewardList rewardList) {
		this.rewardList = rewardList;
	}

	/**
	 * Same lazy rule as getRewardList: an empty list is created once and returned on later calls.
	 */
	public List<Comment> getHotcommentList() {
		if (hotcommentList == null) {
			hotcommentList = new ArrayList<Comment>();
		}
		return hotcommentList;
	}

	public void setHotcommentList(List<Comment> hotcommentList) {
		this.hotcommentList = hotcommentList;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public ArrayList<ShareGridList> getShare_list() {
		return share_list;
	}

	public void setShare_list(ArrayList<ShareGridList> share_list) {
		this.share_list = share_list;
	}

	public String getComment_type() {
		return comment_type;
	}

	/**
	 * Turns the code into a label: "1" gives "精彩评论" (featured comments) and "2" gives "最新评论"
	 * (latest comments). Any other value, null included, falls back to "精彩评论", so the field is
	 * never null after this call.
	 */
	public void setComment_type(String comment_type) {

		if ("1".equals(comment_type)) {
			this.comment_type = "精彩评论";
		} else if ("2".equals(comment_type)) {
			this.comment_type = "最新评论";
		} else {
			this.comment_type = "精彩评论";
		}
	}
}
