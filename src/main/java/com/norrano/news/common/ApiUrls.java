package com.norrano.news.common;

import com.lidroid.xutils.http.RequestParams;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.utils.ApiRequest;
import com.norrano.news.utils.AppUtils2;

/**
 * URLs of the news API that the code builds, and the public parameters every request carries.
 * The list and detail URLs are also the keys of the offline copies (FileUtils.getOffFileByUrl),
 * so nothing is appended to them.
 */
public class ApiUrls {

	private static final String NEWS_HOST = "http://api.news.example";

	/** Counter of an article: articleId, counter name (e.g. "collect_sum"). */
	public static String countType = NEWS_HOST + "/count/count?articleId=%s&type=%s";
	/** Like of a news comment: articleId, commentId. */
	public static String commentLaud = NEWS_HOST + "/count/comment-laud?articleId=%s&commentId=%s";
	/** Report of a comment: articleId, commentId. */
	public static String commentReport = NEWS_HOST + "/count/comment-report?articleId=%s&commentId=%s";

	/** A channel's news list; page 0 is the first page. */
	public static String getNewsList(int channelId, int page) {
		return "http://api.feed.example/api/list?appnavId=" + channelId + "&now_page=" + (page + 1);
	}

	/** An article's detail, read back offline by ArticleFragment. */
	public static String getNewsDetail(NewsEntity newsEntity) {
		return "http://api.news-service.example/api/show" + newsEntity.getArticle_id();
	}

	public static String getTopicList(String topicSid, int page) {
		return NEWS_HOST + "/api/topic?sid=" + topicSid + "&now_page=" + page;
	}

	/** Public parameters of the forum, wallet and app calls. */
	public static void addPublicParams(RequestParams params) {
		params.addBodyParameter("plat", "android");
		params.addBodyParameter("proct", "example_app");
		params.addBodyParameter("versioncode", String.valueOf(AppUtils2.getVersionCode()));
	}

	/** Public parameters of the news API (/api, /count, /newapi). */
	public static void addPublicParams1(RequestParams params) {
		addPublicParams(params);
		params.addBodyParameter("apiCode", "4");
	}

	public static void addPublicParams1(ApiRequest request) {
		request.addBodyParameter("plat", "android");
		request.addBodyParameter("proct", "example_app");
		request.addBodyParameter("versioncode", String.valueOf(AppUtils2.getVersionCode()));
		request.addBodyParameter("apiCode", "4");
	}
}
