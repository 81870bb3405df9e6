/*
 * Payload of one push notification that covers several event kinds in one shape: followers,
 * comments on articles, replies to earlier comments and likes. Each kind carries the acting user's
 * id, nickname, icon and, for comments and likes, a rank. parserMsgObj parses a JSON text, takes
 * its nested "push_msg_obj" object and copies every known key into a new instance. Missing strings
 * become "", the two article ids become "0" and missing ranks become 0, so after parsing no field
 * is null.
 */
package com.norrano.news.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PushMsgObj implements Serializable{
	/**
	 * parserMsgObj sets every string field to "" when its key is absent, except article_tid and
	 * article_fid.
	 */
	private String follower_user_id;//关注者id
	private String my_user_id;//自己id
	private String follower_user_nick_name;//关注者昵称
	private String comment_user_id;//发表内容用户id
	private String comment_content;//评论内容
	private String comment_user_nick_name;//发表者昵称
	private String comment_user_icon;//发表者头像
	private String comment_content_id;//评论id
	private String article_title;//文章标题
	/**
	 * Together with article_fid, parsed with "0" as its default instead of "".
	 */
	private String article_tid;
	private String article_fid;
	private String article_user_icon;//文章用户头像
	private String article_user_nick;//文章发表者昵称
	private String article_user_id;//文章用户id
	private String ori_comment_id;//原文id
	private String ori_comment_user_id;//原文评论者id
	private String ori_comment_content;//原文评论内容
	private String ori_comment_user_nick_name;//原文评论者昵称

	private String ori_comment_user_icon;//原文评论者头像
	private String zan_user_id;//点赞者id
	private String zan_user_nick_name;//点赞者昵称
	private String zan_user_icon;//点赞者头像
	private int comment_user_rank;//评论者等级
	/**
	 * Like comment_user_rank, an int that parserMsgObj sets to 0 when absent.
	 */
	private int zan_user_rank;
	public String getFollower_user_id() {
		return follower_user_id;
	}
	public String getArticle_user_nick() {
		return article_user_nick;
	}

	public void setArticle_user_nick(String article_user_nick) {
		this.article_user_nick = article_user_nick;
	}

	public String getArticle_user_icon() {
		return article_user_icon;
	}

	public void setArticle_user_icon(String article_user_icon) {
		this.article_user_icon = article_user_icon;
	}

	public String getArticle_tid() {
		return article_tid;
	}

	public void setArticle_tid(String article_tid) {
		this.article_tid = article_tid;
	}

	public String getArticle_fid() {
		return article_fid;
	}

	public void setArticle_fid(String article_fid) {
		this.article_fid = article_fid;
	}

	public String getArticle_user_id() {
		return article_user_id;
	}

	public void setArticle_user_id(String article_user_id) {
		this.article_user_id = article_user_id;
	}
	public int getComment_user_rank() {
		return comment_user_rank;
	}

	public void setComment_user_rank(int comment_user_rank) {
		this.comment_user_rank = comment_user_rank;
	}
	public String getComment_content_id() {
		return comment_content_id;
	}
	public void setComment_content_id(String comment_content_id) {
		this.comment_content_id = comment_content_id;
	}
	public int getZan_user_rank() {
		return zan_user_rank;
	}

	public void setZan_user_rank(int zan_user_rank) {
		this.zan_user_rank = zan_user_rank;
	}

	public void setFollower_user_id(String follower_user_id) {
		this.follower_user_id = follower_user_id;
	}
	public String getMy_user_id() {
		return my_user_id;
	}
	public void setMy_user_id(String my_user_id) {
		this.my_user_id = my_user_id;
	}
	public String getFollower_user_nick_name() {
		return follower_user_nick_name;
	}
	public void setFollower_user_nick_name(String follower_user_nick_name) {
		this.follower_user_nick_name = follower_user_nick_name;
	}
	public String getComment_user_id() {
		return comment_user_id;
	}
	public void setComment_user_id(String comment_user_id) {
		this.comment_user_id = comment_user_id;
	}
	public String getComment_content() {
		return comment_content;
	}
	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}
	public String getComment_user_nick_name() {
		return comment_user_nick_name;
	}
	public void setComment_user_nick_name(String comment_user_nick_name) {
		this.comment_user_nick_name = comment_user_nick_name;
	}
	public String getComment_user_icon() {
		return comment_user_icon;
	}
	public void setComment_user_icon(String comment_user_icon) {
		this.comment_user_icon = comment_user_icon;
	}
	public String getArticle_title() {
		return article_title;
	}
	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}
	public String getOri_comment_id() {
		return ori_comment_id;
	}
	public void setOri_comment_id(String ori_comment_id) {
		this.ori_comment_id = ori_comment_id;
	}
	public String getOri_comment_user_id() {
		return ori_comment_user_id;
	}
	public void setOri_comment_user_id(String ori_comment_user_id) {
		this.ori_comment_user_id = ori_comment_user_id;
	}
	public String getOri_comment_user_nick_name() {
		return ori_comment_user_nick_name;
	}
	public void setOri_comment_user_nick_name(String ori_comment_user_nick_name) {
		this.ori_comment_user_nick_name = ori_comment_user_nick_name;
	}
	public String getOri_comment_content() {
		return ori_comment_content;
	}
	public void setOri_comment_content(String ori_comment_content) {
		this.ori_comment_content = ori_comment_content;
	}
	public String getOri_comment_user_icon() {
		return ori_comment_user_icon;
	}
	public void setOri_comment_user_icon(String ori_comment_user_icon) {
		this.ori_comment_user_icon = ori_comment_user_icon;
	}
	public String getZan_user_id() {
		return zan_user_id;
	}
	public void setZan_user_id(String zan_user_id) {
		this.zan_user_id = zan_user_id;
	}
	public String getZan_user_nick_name() {
		return zan_user_nick_name;
	}
	public void setZan_user_nick_name(String zan_user_nick_name) {
		this.zan_user_nick_name = zan_user_nick_name;
	}
	public String getZan_user_icon() {
		return zan_user_icon;
	}
	public void setZan_user_icon(String zan_user_icon) {
		this.zan_user_icon = zan_user_icon;
	}
	
	/**
	 * str must be JSON object text that contains a "push_msg_obj" object; otherwise the
	 * constructor or getJSONObject throws, and the exception goes to the caller. When parsing
	 * succeeds, every field is assigned.
	 */
	public static PushMsgObj parserMsgObj(String str) throws Exception{
		PushMsgObj pushMsgObj = new PushMsgObj();
		// Reads the nested object out of the parsed text, so the text passed in must carry its own
		// "push_msg_obj" wrapper.
		JSONObject root = new JSONObject(str).getJSONObject("push_msg_obj");
		
		if(root!=null){
			pushMsgObj.setFollower_user_id(root.optString("follower_user_id",""));
			pushMsgObj.setMy_user_id(root.optString("my_user_id",""));
			pushMsgObj.setFollower_user_nick_name(root.optString("follower_user_nick_name",""));
			pushMsgObj.setComment_user_id(root.optString("comment_user_id",""));
			pushMsgObj.setComment_content(root.optString("comment_content",""));
			pushMsgObj.setComment_user_nick_name(root.optString("comment_user_nick_name",""));
			pushMsgObj.setComment_user_icon(root.optString("comment_user_icon",""));
			pushMsgObj.setComment_content_id(root.optString("comment_content_id",""));
			// optInt also converts numeric text such as "3" to 3; non-numeric text falls back to
			// 0.
			pushMsgObj.setComment_user_rank(root.optInt("comment_user_rank",0));
			pushMsgObj.setArticle_title(root.optString("article_title",""));
			// Article ids default to "0" instead of "", so a missing id still reads as numeric
			// text.
			pushMsgObj.setArticle_fid(root.optString("article_fid","0"));
			pushMsgObj.setArticle_tid(root.optString("article_tid","0"));

			// The article author fields come next, then the ori_ fields and the zan_ fields, all
			// defaulting to "".
			pushMsgObj.setArticle_user_icon(root.optString("article_user_icon",""));
			pushMsgObj.setArticle_user_nick(root.optString("article_user_nick",""));
			pushMsgObj.setArticle_user_id(root.optString("article_user_id",""));
			pushMsgObj.setOri_comment_id(root.optString("ori_comment_id",""));
			pushMsgObj.setOri_comment_user_id(root.optString("ori_comment_user_id",""));
			pushMsgObj.setOri_comment_user_nick_name(root.optString("ori_comment_user_nick_name",""));
			pushMsgObj.setOri_comment_content(root.optString("ori_comment_content",""));
			pushMsgObj.setOri_comment_user_icon(root.optString("ori_comment_user_icon",""));
			pushMsgObj.setZan_user_id(root.optString("zan_user_id",""));
			pushMsgObj.setZan_user_nick_name(root.optString("zan_user_nick_name",""));
			pushMsgObj.setZan_user_icon(root.optString("zan_user_icon",""));
			// Same conversion as comment_user_rank: numeric text is accepted, anything else gives
			// 0.
			pushMsgObj.setZan_user_rank(root.optInt("zan_user_rank",0));
		}else{
			return null;
		}
		return pushMsgObj;
	}
}
