/*
 * Maps WebView page events onto LockDrawActivity's loading view. A page start shows loading, and a
 * page finish shows either the error page or the content.
 */
package com.norrano.news;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LockDrawWebViewClient extends WebViewClient {
	final LockDrawActivity activity;

	LockDrawWebViewClient(LockDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadView.showLoadPage();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// pendingReload is set by onReceivedError and is not cleared in this class, so after one
		// error every later finish shows the error page.
		if (activity.pendingReload) {
			activity.loadView.showErrorPage();
		} else {
			activity.loadView.showSuccess();
			activity.webView.setVisibility(View.VISIBLE);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.pendingReload = true;
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
