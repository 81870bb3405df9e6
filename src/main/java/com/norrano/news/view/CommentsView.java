/*
 * A list of one user's comments fetched with HTTP POST from a fixed endpoint. initData sends the
 * first request, and refreshData sends pull-to-refresh (page 0) and load-more (page + 1) requests.
 * Answers go to callback objects. extractList and parseData turn a response string into
 * CommentItem rows, which setData gives to the adapter. onScroll sets hasMore, and
 * onScrollStateChanged uses it together with loadingMore and the refresh spinner to allow at most
 * one load-more at a time.
 */
package com.norrano.news.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.norrano.news.R;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 评论View
public class CommentsView extends FrameLayout implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener {

	private static final String TAG = "CommentsView";
	private static final boolean DEBUG = false;

	private String userId; // 当前评论用户的ID
	String myUserId; // 当前登录用户的ID
	String nickName; // 当前评论用户的昵称
	String headIconUrl; // 当前评论用户的头像
	private int count;

	SwipeRefreshLayout swipeRefreshLayout;
	private ListView listView;
	private TextView emptyView;
	private View loadingPage;
	private View errorPage;

	CommentsAdapter adapter;
	private boolean hasMore;
	/** A load-more request is under way; no other starts until its answer. */
	boolean loadingMore;
	/**
	 * Load-more asks the server for page + 1 of this value.
	 */
	int page = 1;

	// 切换加载页的显示
	static void access$3000(CommentsView view, boolean visible) {
		view.setLoadingVisible(visible);
	}

	public CommentsView(Context context) {
		super(context);
		initViews(context);
	}

	public CommentsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CommentsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		View viewParent = inflate(context, R.layout.pull_refresh_view, this);

		swipeRefreshLayout = (SwipeRefreshLayout) viewParent
				.findViewById(R.id.swipeRefreshLayout);
		listView = (ListView) viewParent.findViewById(R.id.listview);
		emptyView = (TextView) viewParent.findViewById(R.id.emptyview);
		listView.setEmptyView(emptyView);
		listView.setOnScrollListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		// The cast needs an Activity; built with any other Context, the view throws
		// ClassCastException.
		AppViewUtils.initSwipeRefreshLayout((Activity) context, swipeRefreshLayout,
				listView, false);
		adapter = new CommentsAdapter(context);
		listView.setAdapter(adapter);
		// The layout is already attached to this view by inflate, so these lookups search this
		// view's own children.
		loadingPage = findViewById(R.id.loading_page);
		errorPage = findViewById(R.id.error_page);
		errorPage.setOnClickListener(this);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMyUserId(String myUserId) {
		this.myUserId = myUserId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setHeadIconUrl(String headIconUrl) {
		this.headIconUrl = headIconUrl;
	}

	public void setEmptyPageText(String text) {
		emptyView.setText(text);
	}

	void setLoadingVisible(boolean visible) {
		loadingPage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void showErrorPage(boolean isShow) {
		errorPage.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.error_page:
			// Tapping the error page retries the first load; the page is not hidden here.
			initData();
			break;
		}
	}

	public void setData(List<CommentsAdapter.CommentItem> data) {
		adapter.setData(data);
		adapter.notifyDataSetChanged();
	}

	/**
	 * No page parameter is sent, so the server picks the page.
	 */
	public void initData() {
		RequestParams params = getRequestParams();
		HttpManager2.getInstance().postAsync(
				"http://api.newsfeed.example/api/app/follow_data.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new CommentsViewCallback(this));

	}

	/**
	 * Page 0 means pull-to-refresh: it sends page=1 with isRefresh true. refreshData(3) sends
	 * page=3 with isRefresh false.
	 */
	public void refreshData(int page) {
		boolean isRefresh = false;
		RequestParams params = getRequestParams();
		if (page == 0) {
			page = 1;
			isRefresh = true;
		} else {
			isRefresh = false;
		}
		params.addBodyParameter("page", "" + page);
		HttpManager2.getInstance().postAsync(
				"http://api.newsfeed.example/api/app/follow_data.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new CommentsRefreshCallback(this, isRefresh));

	}

	private RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "getUpdate");
		params.addBodyParameter("userId", userId);
		return params;
	}

	/**
	 * Returns null for an empty string, a non-zero "error", a missing "error" or "newsUpdate" key,
	 * or text that is not JSON. Example: {"error":0,"newsUpdate":[...]} returns that array.
	 */
	static JSONArray extractList(String result) {
		JSONArray arr = null;
		if (TextUtils.isEmpty(result)) {
			return arr;
		}
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.getInt("error") == 0) {
				arr = obj.getJSONArray("newsUpdate");
			}
		} catch (JSONException e) {
			// 解析失败时返回 null
		}

		return arr;
	}

	/**
	 * A null array gives null, and an empty array gives an empty list. An entry lacking any of the
	 * five keys is skipped, and a JSONException drops the whole list to null. myUserId and
	 * nickName are copied into every item; the JSON key "arctitle" fills arcTitle.
	 */
	public static List<CommentsAdapter.CommentItem> parseData(JSONArray arr,
			String myUserId, String nickName) {
		List<CommentsAdapter.CommentItem> data = null;
		if (arr == null) {
			return data;
		}
		try {
			data = new ArrayList<CommentsAdapter.CommentItem>();
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = (JSONObject) arr.get(i);
				if (obj == null || !obj.has("userId") || !obj.has("comment")
						|| !obj.has("publishTime") || !obj.has("arcId")
						|| !obj.has("arctitle")) {
					continue;
				}
				CommentsAdapter.CommentItem item = new CommentsAdapter.CommentItem();
				item.userId = obj.optString("userId");
				item.myUserId = myUserId;
				item.nickName = nickName;
				item.publishTime = obj.optString("publishTime");
				item.comment = obj.optString("comment");
				item.arcId = obj.optString("arcId");
				item.arcTitle = obj.optString("arctitle");
				data.add(item);
			}
		} catch (JSONException e) {
			data = null;
		}
		return data;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& listView != null) {
			// All three must hold: the end is in view, no load-more is under way, and no
			// pull-to-refresh is running.
			if (hasMore && !loadingMore && !swipeRefreshLayout.isRefreshing()) {
				hasMore = false;// 同步置为false
				loadingMore = true;
				refreshData(this.page + 1);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: 10 rows, first visible 3, 6 visible gives 9 >= 9, so hasMore becomes true.
		if (totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}

	@Override
	public void onRefresh() {
		refreshData(0);
	}

}
