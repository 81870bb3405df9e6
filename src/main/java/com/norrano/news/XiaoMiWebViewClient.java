package com.norrano.news;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class XiaoMiWebViewClient extends WebViewClient {
	final XiaoMiActivity activity;
	
	XiaoMiWebViewClient(XiaoMiActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadView.showLoadPage();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.loadFailed) {
			activity.loadView.showErrorPage();
		} else {
			activity.loadView.showSuccess();
			activity.webView.setVisibility(View.VISIBLE);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		activity.loadFailed = true;
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
