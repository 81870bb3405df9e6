/*
 * A WebView that wraps each HTML fragment passed to loadDataWithBaseURL in a full page. The page's
 * font size, line height and colours follow the current text size and the day/night setting, and
 * the image setting either strips img heights or removes img tags entirely.
 */
package com.norrano.news.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils;

/**
 * 按日夜模式和字号注入样式的详情 WebView
 * 
 */
public class MallWebView extends WebView {

	public MallWebView(Context context) {
		super(context);

	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data,
			String mimeType, String encoding, String historyUrl) {
		// Both sizes grow 2 px per currentMode step: mode 0 gives 17/30 px and mode 2 gives 21/34
		// px.
		String css = "* {font-size:" + (17 + AppConstants.currentMode * 2)
				+ "px;line-height:" + (30 + AppConstants.currentMode * 2) + "px;color:#464646;} ";
		String returnString;
		// Day mode sets paragraph text to #464646 on #f8f8f8; night mode uses #707070 on #252525.
		if (AppConstants.summaryMode) {
			returnString = String
					.format("<style>%sp {color:#464646;margin-bottom:20px;text-indent: 2em;} ", css)
					+ "img{margin:0px 0px 0px 0px;padding:2px;width:100%;} p img{display:block;}p img:before{content:' ';display:table;}</style>";
			returnString = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"
					+ returnString + "</head><body style='margin:0px;padding:13px;background:#f8f8f8;'>";
		} else {
			returnString = String.format("<style>%sp {color:#707070;margin-bottom:20px;text-indent: 2em;} ", css)
					+ "img{margin:0px 0px 0px 0px;padding:2px;width:100%;} p img{display:block;}p img:before{content:' ';display:table;}</style>";
			returnString = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"
					+ returnString + "</head><body style='margin:0px;padding:13px;background:#252525;'>";
		}
		returnString += data;
		// With images on, height attributes are dropped so each image keeps its shape at 100%
		// width; with images off, every img tag is deleted.
		if (AppUtils.isLoadImage()) {
			returnString = returnString.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*[^\\s>]+", "$1");
		} else {
			returnString = returnString.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
		}
		// This script calls jQuery and a lazyload plugin, and the wrapper adds neither one, so the
		// page data or base URL has to supply them.
		returnString +="<script type=\"text/javascript\" charset=\"utf-8\">$(function() {$(\"img.lazy\").lazyload({effect: \"show\", threshold : 200});});</script>";
		returnString += "</body></html>";

		data = returnString;

		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		requestDisallowInterceptTouchEvent(false);
		return false;
	}

}
