/*
 * Shows a sponsored article in a web view. It reads the "id" extra (defaulting to "0"), builds a
 * NewsEntity with article type "1" and ad id "0", and GETs the detail URL from ApiUrls with
 * NewsContentCallback. showLoadingOrNoNetwork shows either a loading state or a tap-to-retry message
 * over the page, and hideNoDataLayout removes that overlay.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.view.MyWebView;

/**
 * 软文详情
 */
public class AdvertorialDetailsActivity extends BaseActivity implements View.OnClickListener {


	@ViewInject(R.id.webview)
    MyWebView webView;

    NewsContent newsContent;

    @ViewInject(R.id.layout_nodata)
    private RelativeLayout noDataLayout;

    private String newsId;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adver_detail);
		initViews();
		requestAdvertorialDetail();
	}

	/**初始化*/
	private void initViews() {
        // Injection must come before configureWebView, which reads webView.
        ViewUtils.inject(this);
        configureWebView();
        ((TextView)findViewById(R.id.textView_apptitle)).setText("");
        // An empty or missing id becomes "0". The id must be a decimal integer string, because
        // requestAdvertorialDetail passes it through Integer.valueOf.
        this.newsId =this.getIntent().getStringExtra("id");
		if (this.newsId == null || this.newsId.equals(""))
			this.newsId = "0";
    }

    private void configureWebView() {
        WebSettings ws = webView.getSettings();
        // Enables JavaScript and single-column layout, and the page is drawn on a transparent
        // background.
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setBackgroundResource(R.color.transparent);
    }


	private void requestAdvertorialDetail() {
		NewsEntity newsEntity = new NewsEntity();
        newsEntity.setArticle_id(Integer.valueOf(newsId));
        newsEntity.setArticle_type("1");
        newsEntity.setAd_id("0");
        HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, ApiUrls.getNewsDetail(newsEntity), new NewsContentCallback(this));
	}


    /**
     * true shows the loading spinner and text; false hides them and shows the no-network text
     * instead. The overlay is made visible in both cases.
     */
    final void showLoadingOrNoNetwork(boolean fail) {
        noDataLayout.setVisibility(View.VISIBLE);
        if (fail) {
            ((ProgressBar)findViewById(R.id.loading_progress)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.detail_loading)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_nonet)).setVisibility(View.INVISIBLE);
        } else {
            ((ProgressBar)findViewById(R.id.loading_progress)).setVisibility(View.INVISIBLE);
            ((TextView)findViewById(R.id.detail_loading)).setVisibility(View.INVISIBLE);
            TextView tv_nonet = (TextView) findViewById(R.id.tv_nonet);
            tv_nonet.setVisibility(View.VISIBLE);
            // The retry listener is attached only in the no-network state.
            tv_nonet.setOnClickListener(this);
        }
    }

    final void hideNoDataLayout() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nonet:
                // A tap re-sends the same request for the same newsId.
                requestAdvertorialDetail();//重试
                break;
        }
    }
}
