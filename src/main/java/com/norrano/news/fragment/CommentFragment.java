/*
 * Shows the comments of one news article in a pull-to-refresh list and loads them the first time
 * the fragment becomes visible. The article comes from the host activity's intent extra "news".
 * Each request posts its article id and the current page number. The first load goes through
 * CommentLoadCallback, which builds the adapter. Refreshes and later pages go through
 * CommentRefreshCallback, which updates that adapter. The comments list is shared with the
 * adapter: its first hotCount rows are hot comments, followed by ordinary ones.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.LoadView;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener
{
	/**
	 * When set, the first load scrolls the list to the first ordinary comment, just past the hot
	 * ones.
	 */
	public boolean		pendingScroll;
	SwipeRefreshLayout	refreshLayout;
	ListView			commentList;
	LoadView			loadView;
	Activity			activity;
	private View		rootView;
	private NewsEntity	news;
	List<Comment>		comments;
	CommentAdapter2		adapter;
	private HttpUtils	httpUtils;
	/**
	 * Set by CommentLoadCallback when a first-load response arrives, whether it succeeds or not.
	 * addComment does nothing until then.
	 */
	boolean				loaded;
	/**
	 * Set when the first load is requested and not cleared here, so setUserVisibleHint starts at
	 * most one first load.
	 */
	private boolean		loadStarted;
	/**
	 * Set by onScroll while the last rows are in view. It is read and cleared when scrolling
	 * stops, which sends the next page.
	 */
	private boolean		atBottom;

	/**
	 * One-based page number sent as now_page. It is reset to 1 on refresh and on an error-page
	 * retry.
	 */
	private int			page	= 1;

	@Override
	public void onAttach(Activity activity)
	{
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		if (isVisibleToUser)
		{
			// The intent is read from the attached activity, so this relies on onAttach having
			// run.
			if (this.loaded || this.loadStarted)
				return;
			this.loadStarted = true;
			this.news = (NewsEntity) this.activity.getIntent().getSerializableExtra("news");
			loadFirstPage();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	public void addComment(Comment comment)
	{
		if (this.loaded)
		{
			if (comment == null)
			{
				ToastUtils.showText("评论失败，请稍后再试");
			}
			else if ((TextUtils.isEmpty(comment.getParent_id())) || ("0".equals(comment.getParent_id())))
			{
				if (this.adapter == null)
				{
					this.comments.add(0, comment);
					this.adapter = new CommentAdapter2(this.comments, this.activity, ((UiCallback) this.activity).getHandler());
					this.commentList.setAdapter(this.adapter);
				}
				else
				{
					this.comments.add(this.adapter.hotCount, comment);
					this.adapter.notifyDataSetChanged();
					this.commentList.setSelection(this.adapter.hotCount);
				}
			}
			else if (this.adapter == null)
			{
				this.adapter = new CommentAdapter2(this.comments, this.activity, ((UiCallback) this.activity).getHandler());
				this.commentList.setAdapter(this.adapter);
			}
			else
			{
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	private void loadFirstPage()
	{
		// loadPage uses this instance without this check, so the first load must run before any
		// refresh or next-page request.
		if (this.httpUtils == null)
		{
			this.httpUtils = HttpManager2.getHttpUtilsNoCache();
		}
		LogUtils.log("评论url====" + "http://api.news.example/api/comment");

		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("articleId", this.news.getArticle_id() + "");
		requestParams.addBodyParameter("now_page", this.page + "");
		ApiUrls.addPublicParams1(requestParams);
		this.httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.news.example/api/comment", requestParams, new CommentLoadCallback(this));
	}

	/**
	 * Sends the same request as loadFirstPage, but the result goes to CommentRefreshCallback.
	 * isRefresh true replaces the rows; false appends the page.
	 */
	private void loadPage(boolean isRefresh)
	{
		LogUtils.log("评论url====" + "http://api.news.example/api/comment");

		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("articleId", this.news.getArticle_id() + "");
		requestParams.addBodyParameter("now_page", this.page + "");
		ApiUrls.addPublicParams1(requestParams);
		this.httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.news.example/api/comment", requestParams, new CommentRefreshCallback(this, isRefresh));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		this.comments = new ArrayList<Comment>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.rootView = inflater.inflate(R.layout.detail_now_comment, null);
		this.refreshLayout = ((SwipeRefreshLayout) this.rootView.findViewById(R.id.comment_swipeRefreshLayout));
		this.commentList = ((ListView) this.rootView.findViewById(R.id.comment_listView));
		this.loadView = ((LoadView) this.rootView.findViewById(R.id.comment_no_netview));
		TextView emptyView = (TextView) this.rootView.findViewById(R.id.emptyView);
		this.commentList.setEmptyView(emptyView);
		AppViewUtils.initSwipeRefreshLayout(getActivity(), this.refreshLayout, this.commentList, false);
		this.refreshLayout.setOnRefreshListener(this);
		this.commentList.setOnScrollListener(this);
		this.loadView.setErrorPageClickListener(this);
		return this.rootView;
	}

	public void scrollToTop()
	{
		if (this.commentList != null)
			this.commentList.setSelection(0);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.no_net_biaoqing:
				this.page = 1;
				loadFirstPage();
			default:
		}

	}

	public void setReadMode()
	{
		if (this.rootView != null)
		{
			this.loadView.flushView();
			// summaryMode picks the day colors, otherwise the night ones. Setting the adapter
			// again rebuilds the rows in the new mode.
			if (AppConstants.summaryMode)
			{
				this.rootView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color));
				this.rootView.findViewById(R.id.newsDetail_view1).setBackgroundColor(getResources().getColor(R.color.divider_day));
			}
			else
			{
				this.rootView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color_night));
				this.rootView.findViewById(R.id.newsDetail_view1).setBackgroundColor(getResources().getColor(R.color.divider_night));
			}

			if (this.commentList != null)
			{
				this.commentList.setAdapter(this.adapter);
			}

		}
	}

	@Override
	public void onRefresh()
	{
		// 下拉刷新 重新加载第一页
		this.page = 1;
		loadPage(true);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// 评论分页加载
		if (scrollState == 0)
		{
			// The next page is requested only when the list stopped at the bottom and no refresh
			// is running. atBottom is cleared first so the same stop cannot send a second request;
			// for example, after page 1 such a stop sends now_page 2.
			if ((this.commentList != null) && (this.atBottom) && (!this.refreshLayout.isRefreshing()))
			{
				this.atBottom = false;
				this.page += 1;
				loadPage(false);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The bottom counts as reached one row early. With 20 items, first 11 and 8 visible gives
		// 19 >= 19, so atBottom is set while row 19 is still hidden.
		if ((totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1))
		{
			// 是否滑到底部
			this.atBottom = true;
			return;
		}
		this.atBottom = false;
		return;
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		if (this.adapter != null)
		{
			this.adapter.closeCommentDialog();
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		// 评论结果
			case 2:
				// Request code 2 with result code 1 carries text under "commentMsg", which the
				// adapter sends as a reply to this article. If there is no adapter, the result is
				// dropped.
				if (resultCode == 1)
				{
					if (this.adapter != null)
					{
						String str = data.getStringExtra("commentMsg");
						this.adapter.sendNewsReply(str, this.news);
					}
				}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
