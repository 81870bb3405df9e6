/*
 * Plays a video page from the "videoUrl" intent extra inside a WebView with JavaScript and plugins
 * enabled, under a title bar that shows the URL. initViews must run before loadVideoPage because
 * it binds the WebView and sets both the URL and the VideoWebHandler that page callbacks post to.
 * Taps toggle the title bar, and a delayed MSG_HIDE_TITLE message collapses it.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;

public class VideoWebActivity extends BaseActivity implements View.OnTouchListener{

	private WebView webView;
	ProgressBar progressBar;
	TextView loadingText;
	LinearLayout titleLayout;
	private TextView urlText;
	private String url;
	private Handler handler;
	/**
	 * Codes sent to VideoWebHandler: one when a page finishes loading, one to collapse the title
	 * bar.
	 */
	private static final int MSG_PAGE_FINISHED = 0;
	private static final int MSG_HIDE_TITLE = 1;
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_videoweb);
		
		initViews();
		loadVideoPage();
	}

	private void loadVideoPage() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// A wide viewport with overview mode scales the page to the screen width, and zoom is
		// turned off.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new VideoWebViewClient());
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(url);
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		loadingText = (TextView) findViewById(R.id.text_loading);
		titleLayout = (LinearLayout) findViewById(R.id.lin_title);
		urlText = (TextView) findViewById(R.id.text_url);
		webView = (WebView) findViewById(R.id.webview);
		webView.setOnTouchListener(this);
		
		Intent intent = getIntent();
		if (intent != null) {
		    handler = new VideoWebHandler(this);
			url = intent.getStringExtra("videoUrl");
			urlText.setText(url);
		}
	}
   
    @Override
    protected void onPause() {
        // Pause and resume are forwarded to the WebView so its page activity stops and restarts
        // with the screen.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
	
	private class VideoWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is reloaded in this same WebView, and returning true stops the system
			// from handling it.
			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
	        // Each finished page posts MSG_PAGE_FINISHED and schedules the title bar to collapse
	        // five seconds later.
	        handler.sendEmptyMessage(MSG_PAGE_FINISHED);
	        //收起标题栏
	        handler.sendEmptyMessageDelayed(MSG_HIDE_TITLE, 5000);
		}
		
	}
	
	@Override
	protected void onDestroy() {
	    // The WebView is destroyed here so the page does not continue to play.
	    webView.loadUrl("");
	    if (handler != null) {
	        // Dropping all queued messages keeps the handler from touching views after
	        // destruction.
	        handler.removeCallbacksAndMessages(null);
	    }
	    webView.destroy();
	    super.onDestroy();
	}



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            // A tap hides a visible title bar; otherwise it shows the bar and restarts a
            // two-second hide timer, replacing any pending one.
            if(titleLayout.getVisibility()==View.VISIBLE){
                titleLayout.setVisibility(View.GONE);
            }else {
                titleLayout.setVisibility(View.VISIBLE);
                handler.removeMessages(MSG_HIDE_TITLE);
                handler.sendEmptyMessageDelayed(MSG_HIDE_TITLE, 2000);
            }
            break;
        default:
            break;
        }
        // Returning false passes the touch on, so the WebView still scrolls and takes clicks.
        return false;
    }
	
}
