/*
 * Shows one topic: a header with its title, summary and large picture above a list of the topic's
 * articles, which are fetched page by page over HTTP GET. onCreate reads the topic sid, builds the
 * views and sends the first request. The adapter is built on the articles list, and the list gets
 * its header before the adapter is set. Swipe refresh, the error page and scrolling to the end all
 * go back through the same request method, with page and canLoadMore as the shared paging state.
 * Tapping an article marks it read and opens DetailsActivity.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.TopicListAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.TopicArticles;
import com.norrano.news.bean.TopicBean;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.LoadView;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	TopicListAdapter adapter;
	/**
	 * Handed to TopicListAdapter when it is built, so the adapter works over this list.
	 */
	private List<TopicArticles> articles;
    private TextView topicTitleView, topicContentView;
    private ImageView topicImageView;
	TopicBean topic;
	private String topicSid; // 专题sid
	LoadView pageState;

	/**
	 * Set by onScroll while the end of the list is visible and cleared once a next-page request
	 * starts, so one scroll stop sends at most one request.
	 */
	private boolean canLoadMore;
	private AlertDialog loginDialog;
	/**
	 * Page number put into the topic list URL; it starts at 1, onScrollStateChanged increments it
	 * before each load-more request, and onRefresh sets it back to 1.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		Intent intent = getIntent();
		// Without an intent nothing is built and no request is sent, leaving only the inflated
		// layout.
		if (intent != null) {
			topicSid = intent.getStringExtra("sid");
			// Runs before the request so the list, adapter and header already exist when it is
			// sent.
			initViews();
			requestTopicList(true);
		}

	}

	private void initViews() {
		pageState = (LoadView) findViewById(R.id.loadView);
		pageState.setErrorPageClickListener(this);
		articles = new ArrayList<TopicArticles>();
		adapter = new TopicListAdapter(articles, activity);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.tlSwipeRefreshLayout);
		listView = (ListView) findViewById(R.id.tlListView);

		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		refreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(this, refreshLayout, listView,
				false);
		addTopicHeader();

		((TextView) findViewById(R.id.page_head_title)).setText("专题");
		findViewById(R.id.title_line).setVisibility(View.GONE);

	}

	private void addTopicHeader() {
		View headNewsView = getLayoutInflater().inflate(
				R.layout.topic_list_head, null);
        topicTitleView = (TextView) headNewsView.findViewById(R.id.text_topic_title);
        topicContentView = (TextView) headNewsView.findViewById(R.id.text_topic_content);
        topicImageView = (ImageView) headNewsView.findViewById(R.id.image_topic);
        ScreenUtils2.changeH(topicImageView, 240);

		// The header is added before setAdapter, so it sits at list position 1 (after the list's
		// own refresh header, RefreshListView) ahead of the articles.
		listView.addHeaderView(headNewsView);
		listView.setAdapter(adapter);

	}

	/**
	 * Does nothing when show is false; otherwise bean.getSepec() must be non-null, and its title,
	 * summary and first picture fill the header views.
	 */
	final void bindTopic(boolean show, TopicBean bean) {
		if (show) {
            topicTitleView.setText(bean.getSepec().getTitle());
            topicContentView.setText(bean.getSepec().getSummary());
            AppApplication.getBitmapBig().display(topicImageView, bean.getSepec().getPicOne());

		}
	}

	// Requests the current page of the topic's article list.
	private void requestTopicList(boolean on) {
		// The flag goes unchanged to TopicListCallback: true from onCreate, onRefresh and the
		// error page, false from load-more scrolling.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET,
				ApiUrls.getTopicList(topicSid, page), new TopicListCallback(this, on));

	}

	// Shows the VIP login dialog unless it is already showing.
	private void showVipLoginDialog() {
		// Returns early when the activity is finishing or a dialog from an earlier call is still
		// on screen, so repeated calls never stack dialogs.
		if (isFinishing() || loginDialog != null && loginDialog.isShowing()) {
			return;
		}
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.custom_dialog1_vip, null);
		View buttonLogin = dialogView
				.findViewById(R.id.dialog_btn_login_now);
		buttonLogin.setOnClickListener(this);

		loginDialog = new AlertDialog.Builder(activity).create();

		// The custom view is set on the window after show(), because the dialog installs its
		// window content when it is first shown.
		loginDialog.show();
		loginDialog.setCanceledOnTouchOutside(true);
		loginDialog.getWindow().setContentView(dialogView);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions 0 and 1 are the two headers and position p maps to adapter item p - 2, e.g. a
		// tap at position 2 opens items.get(0).
		if(position>1){
			TopicArticles news=adapter.items.get(position-2);
			
			adapter.addReadState(news, view);
	
			Intent intent = new Intent(activity, DetailsActivity.class);
			intent.putExtra("news", news);
			activity.startActivity(intent);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_page:
			requestTopicList(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// A next page is requested only when scrolling has stopped, onScroll has seen the end of
		// the list and no swipe refresh is running.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				|| listView == null || !canLoadMore
				|| refreshLayout.isRefreshing()) {
			return;
		}
		canLoadMore = false;
		page++;
		requestTopicList(false);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// True when the last visible row reaches the next-to-last item, e.g. 22 rows with 15 first
		// and 6 visible gives 15 + 6 = 21 >= 21.
		if (totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1)
			canLoadMore = true;
		else
			canLoadMore = false;

	}

	@Override
	public void onRefresh() {
		page = 1;
		requestTopicList(true);
	}

}
