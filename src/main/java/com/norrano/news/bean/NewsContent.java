/*
 * Article detail bean built from a JsonResult envelope. parseJsonObject deserializes the
 * envelope's data text with fastjson, then copies the envelope's error and message onto the
 * result. Several setters and getters turn null or empty counts into "0", and the related-news
 * list is created on first access, so callers can read these values without null checks.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.norrano.news.base.JsonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsContent extends ShareBean implements Serializable {

	private String uid;// 用户ID
	private String appid;
	private String video_url; // 视频
	private String copyrightUrl;// 版权链接
	/**
	 * Holds the raw result code, which getError exposes only as a boolean.
	 */
	protected String error;
	protected String message;
	private int article_id;
	private String datetime;
	private String content;
	private String laud ="0";//新闻点赞数
	private String stamp ="0";//用户点赞状态 1点赞
	private String comment_sum;//文章评论总量

	private String source;//信息来源属性
	private String article_type;//文章属性
	private List<NewsEntity> new_list;

	/**
	 * Returns true only when the code is exactly "0"; null or any other code gives false.
	 */
	public boolean getError(){
		return "0".equals(error) ;
	}


	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getCopyrightUrl() {
		return copyrightUrl;
	}

	public void setCopyrightUrl(String copyrightUrl) {
		this.copyrightUrl = copyrightUrl;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLaud() {
		return  laud;
	}

	public void setLaud(String laud) {
		// TextUtils.isEmpty treats null and "" alike, so laud never holds either value after this
		// setter; setStamp below follows the same rule.
		if(TextUtils.isEmpty(laud)){
			this.laud = "0";
		}else{
			this.laud = laud;
		}
	}



	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		if(TextUtils.isEmpty(stamp)){
			this.stamp = "0";
		}else{
			this.stamp = stamp;
		}

	}

	public String getComment_sum() {
		// Replaces an empty count with "0" and stores it, so the field changes on first read.
		if(TextUtils.isEmpty(comment_sum)){
			comment_sum="0";
		}
		return comment_sum;

	}

	public void setComment_sum(String comment_sum) {
		this.comment_sum = comment_sum;
	}

	public List<NewsEntity> getNew_list() {
		// Creates and keeps an empty list, so items a caller adds to the returned list stay on
		// this object.
		if(new_list==null){
			new_list = new ArrayList<NewsEntity>();
		}
		return new_list;
	}

	public void setNew_list(List<NewsEntity> new_list) {
		this.new_list = new_list;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getArticle_type() {
		return article_type;
	}

	public void setArticle_type(String article_type) {
		this.article_type = article_type;
	}

	public String getClick() {
		// Uses the same lazy "0" default as getComment_sum.
		if(TextUtils.isEmpty(click)){
			click = "0";
		}
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	private String click ;//阅读量

	/**
	 * Returns null for a null envelope or for data that fastjson cannot parse. For an error
	 * envelope it returns a bean that carries only error and message.
	 */
	public static NewsContent parseJsonObject(JsonResult jResult) {
		if(null ==jResult ){
			return null ;
		}

		String jsonStr ;
		NewsContent nc = null ;
		// An error envelope skips parsing, and its data is never read.
		if(!jResult.noError()){
			nc = new NewsContent();
			nc.setError(jResult.getError());
			nc.setMessage(jResult.getMessage());
			return nc;
		}
		jsonStr = jResult.getData();

		try{
			// Both catch blocks only print the stack trace, leaving nc null so the method returns
			// null.
			nc  = JSONObject.parseObject(jsonStr, NewsContent.class);
		}catch(JSONException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		// Overwrites any error or message inside the data with the envelope's values, so getError
		// reflects the request result.
		if(null != nc){
			nc.setError(jResult.getError());
			nc.setMessage(jResult.getMessage());
		}
		return nc ;

	}

}
