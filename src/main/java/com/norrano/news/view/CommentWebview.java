/*
 * A WebView that takes no touches and wraps an HTML fragment before loading it. The fragment gets
 * a head with day or night styles, has its images removed or stripped of height per the image
 * setting, loses every copy of one string resource, and ends with a lazy-load script.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils;

public class CommentWebview extends WebView {
	
	public CommentWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves every touch unconsumed, so the page neither scrolls nor takes
		// taps; the events go back to the parent.
		return false;
	}

	public CommentWebview(Context context) {
		super(context);
	}
	
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data,
			String mimeType, String encoding, String historyUrl) {
		String summaryCss;
		
		// summaryMode picks grey text on a light background; otherwise lighter text on a dark
		// background.
		summaryCss = AppConstants.summaryMode?"<html><head>"+
	    		"<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"+
	    		"<style>p {color:#555555;margin-bottom:0px;}" +
	    		" img {max-width:260px;magin-bottom:0px} </style></head>"+
	    		"<body style='margin:0px;background:#f5f5f5;'>"
		:
				"<html><head>"+
	    		"<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">"+
	    		"<style>p {color:#999999;margin-bottom:0px;}" +
	    		" img {max-width:260px;magin-bottom:0px} </style></head>"+
	    		"<body style='margin:0px;background:#252525;'>";
		
		data = summaryCss + data;
		
		
		if (!AppUtils.isLoadImage()) {
			// Images off: a whole tag such as <img src="a.png"> is removed. Images on: only the
			// height attribute goes, so <img src="a" height="90"> becomes <img src="a"> and
			// max-width can scale it.
			data = data.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
		} else {
			data = data.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*[^\\s>]+", "$1");
		}
		String replaceAll =AppApplication.getApp().getString(R.string.commentwebview);
		// A literal replace, so every exact copy of that string is deleted and no regex applies.
		data = data.replace(replaceAll, "");
		
		
		// The script calls $ and lazyload on img.lazy elements, so it works only if data itself
		// loads jQuery and the plugin.
		data += "<script type=\"text/javascript\" charset=\"utf-8\">"+
                   "$(function() {"+
                     "$(\"img.lazy\").lazyload({"+
                      "effect: \"show\","+
                      "threshold : 200"+
                    "});"+
                   "});"+
                "</script></body></html>";
		
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}
}
