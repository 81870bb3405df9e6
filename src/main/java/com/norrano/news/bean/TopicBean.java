/*
 * Parses a topic response into a TopicBean holding a header (TopicSepec) and a list of articles.
 * parserData first requires "error" to equal "0", then fills the header and the articles through
 * two private helpers that throw on missing required keys. Every exception is swallowed, so a
 * malformed response and a non-"0" error both end in a null return.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicBean {

	private String error;
	private TopicSepec sepec;
	private List<TopicArticles> articles;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public TopicSepec getSepec() {
		return sepec;
	}

	public void setSepec(TopicSepec sepec) {
		this.sepec = sepec;
	}

	public List<TopicArticles> getArticles() {
		return articles;
	}

	public void setArticles(List<TopicArticles> articles) {
		this.articles = articles;
	}

	/**
	 * 解析专题数据，失败时返回null
	 */
	public static TopicBean parserData(String json) {
		try {
			JSONObject Job = new JSONObject(json);
			// getString throws when "error" is absent, and the catch below turns that into null.
			// Callers therefore cannot tell a missing key from a non-zero error code.
			if (Job.getString("error").equals("0")) {
				TopicBean topic = new TopicBean();
				topic.setError("0");
				topic.setSepec(parserSepec(Job));
				topic.setArticles(parserArticle(Job));
				return topic;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/** 解析专题信息数据 */
	private static TopicSepec parserSepec(JSONObject Job) throws JSONException {
		TopicSepec sepec = new TopicSepec();
		// "sepec" itself is required, and its absence fails the whole parse. Each field inside it
		// is optional and defaults to "".
		JSONObject sepecJob = Job.getJSONObject("sepec");
		sepec.setPicOne(sepecJob.optString("picOne", ""));
		sepec.setPublishTime(sepecJob.optString("publishTime", ""));
		sepec.setSubtitle(sepecJob.optString("subtitle", ""));
		sepec.setSummary(sepecJob.optString("summary", ""));
		sepec.setTitle(sepecJob.optString("title", ""));
		return sepec;

	}

	/** 解析专题文章数据 */
	private static List<TopicArticles> parserArticle(JSONObject Job)
			throws JSONException {
		List<TopicArticles> articles = new ArrayList<TopicArticles>();
		// "articles" is required. An empty array gives an empty list, not null.
		JSONArray array = Job.getJSONArray("articles");
		for (int i = 0; i < array.length(); i++) {
			// An element that is not a JSON object throws here and discards every article parsed
			// so far.
			JSONObject object = array.getJSONObject(i);
			TopicArticles article = new TopicArticles();
			article.setArticle_title(object.optString("title",""));
			article.setDescription(object.optString("summary",""));
			// Numeric fields default to 0 and the category to "1" when their keys are missing.
			article.setArticle_id(object.optInt("aid",0));
			article.setDatetime(object.optString("timeAgo",""));
			article.setMark(object.optInt("mark",0));
			article.setComment(object.optString("comment",""));
			article.setComment_sum(object.optInt("commentNum",0));
			article.setArticle_type(object.optString("newsCategoryId","1"));
			article.setIsLarge(object.optBoolean("isLarge",false));
			// The thumbnail list always has exactly one entry, "" when "picOne" is absent.
			// singletonList makes that list immutable.
			article.setArticle_thumb(java.util.Collections.singletonList(object.optString("picOne","")));
			article.setGuideSoft(object.optBoolean("guideSoft",false));
			articles.add(article);
		}

		return articles;
	}
}
