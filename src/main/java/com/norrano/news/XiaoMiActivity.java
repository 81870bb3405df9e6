/*
 * Shows a user-specific web page in a WebView, with a back button and a LoadView whose error page
 * reloads it. Without user info the activity leaves at once, before the WebView is looked up.
 * onBackPressed sets result code 100 for the caller.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.view.LoadView;

public class XiaoMiActivity extends BaseActivity implements View.OnClickListener {
	WebView webView;
	LoadView loadView;
	boolean loadFailed;
	private UserInfo userInfo;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_lock_draw);
		setNeedBackGesture(true);
		View view = findViewById(android.R.id.button1);
		loadView = (LoadView) findViewById(R.id.loadView);
		
		view.setOnClickListener(this);
		loadView.setErrorPageClickListener(this);
		
		userInfo = AppApplication.getApp().getUserInfo();
		// Returning here leaves webView unset, so setUpWebView and the page load are skipped.
		if (userInfo == null) {
			onBackPressed();
			return;
		}
		webView = (WebView) findViewById(android.R.id.widget_frame);
		setUpWebView();
		webView.loadUrl("http://api.news.example/api/app/draw/index.php?s=/Mi/index&uid=" + userInfo.getId());
	}

	private void setUpWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundResource(R.color.transparent);
		webView.setWebViewClient(new XiaoMiWebViewClient(this));
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, SignInActivity.class);
		setResult(100, intent);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case android.R.id.button1:
			onBackPressed();
			break;
		case R.id.error_page:
			// Clears the failure flag before reloading the same user-specific page.
			loadFailed = false;
			webView.loadUrl("http://api.news.example/api/app/draw/index.php?s=/Mi/index&uid=" + userInfo.getId());
		default:
			break;
		}
	}

}
