/*
 * Hosts a JavaScript-enabled WebView that loads a draw page with the current user's id in the uid
 * parameter, or an empty uid when no user is present. The same URL is reloaded when the load-error
 * view is tapped, and leaving returns result code 100 with the launching intent.
 */
package com.norrano.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.view.LoadView;

public class LockDrawActivity extends BaseActivity implements View.OnClickListener {

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_draw);
		setNeedBackGesture(true);

		View backView = findViewById(android.R.id.button1);
		loadView = (LoadView) findViewById(R.id.loadView);

		backView.setOnClickListener(this);
		loadView.setErrorPageClickListener(this);

		// The user is read once here; the error-page reload reuses this snapshot, so a login made
		// later is not reflected until the activity is recreated.
		userInfo = AppApplication.getApp().getUserInfo();

		webView = (WebView) findViewById(android.R.id.widget_frame);

		configureWebView();
		if (userInfo != null) {
			String uid = userInfo.getId();
			String url = String.format("http://api.newsfeed.example/api/app/draw/index.php?s=/Index/index&uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", uid);
			webView.loadUrl(url);
		} else {
			webView.loadUrl("http://api.newsfeed.example/api/app/draw/index.php?s=/Index/index&uid=&plat=android&proct=tiantiantansuo_app&apiCode=4");
		}

	}

	/**
	 * 配置WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundResource(R.color.transparent);
		// Page callbacks go to LockDrawWebViewClient, which is given this activity.
		webView.setWebViewClient(new LockDrawWebViewClient(this));
	}

	@Override
	public void onBackPressed() {
		// Result code 100 is returned with the original launching intent rather than a new one.
		setResult(100, getIntent());
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.button1:
			onBackPressed();
			break;
		case R.id.error_page:
			// 点击错误页面重新加载
			pendingReload = false;
			// Builds the same URL as onCreate, so a reload after an error targets the same user;
			// pendingReload, like webView and loadView, is package-private, so other classes in
			// this package can read and set it.
			if (userInfo != null) {
				String uid = userInfo.getId();
				String url = String.format("http://api.newsfeed.example/api/app/draw/index.php?s=/Index/index&uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4",
						uid);
				webView.loadUrl(url);
			} else {
				webView.loadUrl("http://api.newsfeed.example/api/app/draw/index.php?s=/Index/index&uid=&plat=android&proct=tiantiantansuo_app&apiCode=4");
			}
			break;
		default:
			break;
		}

	}

	WebView webView;
	boolean pendingReload;
	LoadView loadView;
	private UserInfo userInfo;

}
