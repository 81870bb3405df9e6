/*
 * Loads the answer to one help question, identified by the "id" extra, and shows it in a WebView.
 * The request goes through the shared HttpManager2 client, with HelpDetailCallback receiving the
 * response. Tapping the no-network image sends the same request again.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.HelpQuestionReply;
import com.norrano.news.utils.HttpManager2;

/**
 * 帮助问题详情
 */
public class HelpDetailActivity extends BaseActivity implements View.OnClickListener{
    HelpQuestionReply reply;
    HttpUtils httpUtils;
	@ViewInject(R.id.help_webview)
	WebView webView;
	
	@ViewInject(R.id.no_net_biaoqing)
	ImageView noNetImage;
	@ViewInject(R.id.detail_textview_refresh)
	TextView refreshView;
	@ViewInject(R.id.detail_progress)
	ProgressBar progressBar;
	@ViewInject(R.id.detail_noNet)
	View noNetView;
	
	public HelpDetailActivity() {
		// The client is taken at construction, before onCreate, so requestHelpDetail can use it
		// straight away.
		httpUtils=HttpManager2.getHttputils();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_detail);
		setNeedBackGesture(true);
		ViewUtils.inject(this);
		noNetImage.setOnClickListener(this);
		((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.helpdetailactivity_issue));
		
		configureWebView();
		requestHelpDetail();
		
	}
	private void configureWebView() {
		// SINGLE_COLUMN layout fits the page content to the WebView's width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
	}
	/**
	 * 根据问题id加载详情
	 */
	private void requestHelpDetail() {
		// Despite the variable name, this is the question id inserted into the query string. A
		// missing extra makes String.format write the text "null" there.
		String url=getIntent().getStringExtra("id");
		httpUtils.send(
				HttpRequest.HttpMethod.POST,
				String.format(
						"http://api.news.example/api/app/help_arc.php?id=%s&plat=android&proct=YOUR_PRODUCT_ID&apiCode=4",url),
				new HelpDetailCallback(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_net_biaoqing:
			requestHelpDetail();
			break;

		default:
			break;
		}
	}
}
