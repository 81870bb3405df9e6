/*
 * Shows the comments for one article as a paged list with pull-to-refresh, and lets the user write
 * a new comment. onCreate reads the article and channel ids, injects the views and requests page
 * 1. Each request posts the article id, page number and channel id, and CommentCallback receives
 * the response along with the refresh flag. pageIndex is shared by every path: a pull refresh or a
 * reload resets it to 1, and stopping the scroll near the list end adds one. The result from the
 * send-comment screen is posted through a CommentDialog that is created lazily and dismissed in
 * onDestroy.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集评论列表页面
 */
public class ImagesCommentActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
	@ViewInject(R.id.icSwipeRefreshLayout)
	SwipeRefreshLayout refreshLayout;
	@ViewInject(R.id.icListView)
	ListView listView;
	@ViewInject(R.id.progressBar1)
	ProgressBar progressBar;
	@ViewInject(R.id.textView1)
	TextView reloadView;
	@ViewInject(R.id.newsDetail_textView_commentSum) 
	TextView commentCountView; //评论条数
	@ViewInject(R.id.detail_textview_comment) 
	private TextView commentInput;	 // 评论输入框
	HttpUtils httpUtils;
	CommentAdapter2 adapter;
	List<Comment> comments;
	Handler handler = new CommentHandler(this);
	private boolean canLoadMore;
	private int pageIndex = 1;
	private int articleId, channelId;
	
	private CommentDialog commentSender;// 评论发送
	private NewsContent content; // 内容详情
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_comment_fragment);
		setNeedBackGesture(true);
		httpUtils = HttpManager2.getHttpUtilsNoCache();
		try {
			// A missing or non-numeric extra makes parseInt throw NumberFormatException, which is
			// only logged. The id then stays 0. If articleId fails, channelId is never parsed and
			// also stays 0.
			articleId = Integer.parseInt(getIntent().getStringExtra("id"));
			channelId = Integer.parseInt(getIntent().getStringExtra("channel_id"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		initViews();
		requestComments(false);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Injection must run first, because the annotated view fields are null until it fills
		// them, and the listener calls below use them.
		ViewUtils.inject(this);
		((TextView) findViewById(R.id.page_head_title)).setText(AppApplication.getApp().getString(R.string.imagescommentactivity_allcomment));
		comments = new ArrayList<Comment>();
		// The adapter gets the handler and the same list object held in comments.
		adapter = new CommentAdapter2(comments, this, handler);
		listView.setOnScrollListener(this);
		refreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(this, refreshLayout, listView,
				false);
		listView.setAdapter(adapter);
		reloadView.setOnClickListener(this);
		
		commentInput.setOnClickListener(this);
	}

	/**
	 * 请求当前页的评论列表
	 */
	private void requestComments(final boolean refresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("articleId", articleId +"");
		params.addBodyParameter("now_page", pageIndex + "");
		params.addBodyParameter("appnavId", channelId + "");
		// Shared public parameters are added after the page-specific ones. A failed id parse sends
		// "0" for that id.
		ApiUrls.addPublicParams1(params);	

		// Pull refresh and page loads send the same request. Only the callback is told which one
		// it is, through the refresh flag.
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://service.example/api/comment", params,
				new CommentCallback(this, refresh));
	}


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.textView1:
			// The reload view restarts from the first page, the same as a pull refresh but without
			// the refresh flag.
			pageIndex = 1;
			requestComments(false);
			break;
		case R.id.detail_textview_comment:
			Intent inte = new Intent(this, SendCommentActivity.class);
			inte.putExtra("comtType", "1");
			inte.putExtra("saveKey", "news_" + articleId);
			// Request code 1 here matches case 1 in onActivityResult. The save key ties the draft
			// to this article.
			startActivityForResult(inte, 1);// 打开评论界面
			overridePendingTransition(R.anim.translate_slide_in_bottom, 0); 
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onDestroy() {
		if(commentSender != null) {
			commentSender.dismissDialog();
		}
		super.onDestroy();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		switch (requestCode) {
		case 1: // 评论新闻
			// Only result code 1 is acted on, and the comment text is read from data only in that
			// case.
			if (resultCode == 1) {
				// The dialog is made once and reused for later comments. onDestroy dismisses it.
				if (commentSender == null)
					commentSender = new CommentDialog();
				String msg=  data.getStringExtra("commentMsg");// 评论正文
					// The entity carries only the article id for the send.
					NewsEntity entity = new NewsEntity();
					entity.setArticle_id(articleId);
					commentSender.sendNewsComment(activity, entity, null,
							msg, handler);
			}
			break;
		
		case 2: // 回复楼层
			if (resultCode == 1) {
				String msg = data.getStringExtra("commentMsg");// 楼层回复的正文
				NewsEntity entity = new NewsEntity();
				entity.setArticle_id(articleId);
				// A floor reply is handed to the adapter with the reply text and an entity holding
				// only the article id.
				adapter.sendNewsReply(msg, entity);
			}
			break;
		
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page loads only when scrolling stops, onScroll has flagged the list end, and no
		// pull refresh is running.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView != null
				&& canLoadMore&& !refreshLayout.isRefreshing()) {
			// The flag is cleared before the request, so a further idle event without new
			// scrolling cannot request another page.
			canLoadMore = false;
			pageIndex += 1;
			requestComments(false);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// This counts as near the end when the last visible row is within one of the final item.
		// Example: 20 items, first visible 12, 7 visible gives 19 >= 19, so the flag is set.
		if (totalItemCount > 0&& (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		requestComments(true);
	}

}
