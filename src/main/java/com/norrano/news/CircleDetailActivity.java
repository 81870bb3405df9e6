/*
 * Shows one forum topic with its header, images and a paged comment list, and lets the user like,
 * favourite, share or comment on it, or open its circle or author. onCreate reads the topic entity
 * from the intent, builds the views, asks the local database for the favourite state and posts the
 * detail request. Each network or database reply goes to a separate callback object that is
 * constructed with this activity. Comment paging is driven by page and canLoadMore: onScroll arms
 * loading near the end of the list, onScrollStateChanged uses that flag when scrolling stops, and
 * pull-to-refresh resets to page 1. A favourite is stored by inserting a row into a local table
 * and is removed by deleting it by tid when the insert fails.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.adapter.CommentAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumContent;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.LoadView;
import com.norrano.news.view.MyBiaoQinTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	/**
	 * Created on the first share tap and reused afterwards; it is only shown while the activity is
	 * not finishing.
	 */
	private AlertDialog shareDialog;
	private PopupWindow sharePopWindow;
	/**
	 * The topic passed by the caller under NEWS_KEY; readIntentExtras substitutes an empty
	 * ForumEntity, so it is not null after onCreate starts.
	 */
	private com.norrano.news.bean.ForumEntity forumEntity;
	/**
	 * The loaded topic detail; this class only reads it, and openCircle, openUserHome, collectNews
	 * and setShareUrls skip their use of it while it is null.
	 */
	ForumContent forumContent;
	List<Comment> comments;
	/**
	 * Used by onActivityResult for request code 2 to send a reply; this class never assigns it.
	 */
	CommentAdapter forumReplyHelper;
	/**
	 * Comes from the SHOW_HEAD_CIRCLE_KEY extra (default false); when true, loadDetail adds flag=1
	 * to the request.
	 */
	private boolean showHeadCircle;
	private LayoutInflater inflater;
	private HttpUtils httpUtils;
	private CommentDialog commentDialog;
	/**
	 * Set by onScroll while the last rows are visible and cleared by onScrollStateChanged before
	 * it requests a page, so one idle event triggers at most one request.
	 */
	private boolean canLoadMore;

	// head
	View headView, circleLayout, shareView;
	/** 圈圈头像 */
	ImageView circleIcon;
	/** 收藏按钮 */
	ImageView favView;
	/** 圈圈名称 */
	TextView circleName, circlePeople;
	/** 用户头像 用户  时间 */
	com.norrano.news.view.CircleImageView userIcon;
	com.norrano.news.view.MyBiaoQinTextView newsTitle, newsContent;
	TextView newsZanView, newsTime,userName;
	private LinearLayout picLayout;
	LoadView loadView;
	ListView listView;
	SwipeRefreshLayout swipeRefreshLayout;

	/** 点赞状态 */
	String laudState = "-1";
	/**
	 * Intent extra key read by readIntentExtras.
	 */
	public static final String SHOW_HEAD_CIRCLE_KEY = "isShowHeadCircle";
	/** 当前评论页 */
	int page = 1;

	/**
	 * Key for the serialized ForumEntity, both in the launching intent and in the saved instance
	 * state.
	 */
	public static final String NEWS_KEY = "news";
	public static final String CIRCLRNAME_KEY = "circlrName";

	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Order matters here: readIntentExtras must run first, because the next line reads forumEntity and
	 * would throw a NullPointerException if it were still unset.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readIntentExtras();
		// Global AppConstants values are set from the topic before super.onCreate; for a tid of
		// 42, userName becomes the text "42".
		AppConstants.userName = forumEntity.getTid() + "";
		AppConstants.userToken = "2";
		super.onCreate(savedInstanceState);
		setContentView(com.norrano.news.R.layout.activity_circle_detail);
		inflater = LayoutInflater.from(this);
		// This cached HttpUtils serves the detail and like requests, while requestComments uses
		// the no-cache instance.
		httpUtils = HttpManager2.getHttputils();
		comments = new ArrayList<Comment>();
		initViews();
		loadDetail();
	}

	/**
	 * 数据设定
	 */
	private void readIntentExtras() {
		// getSerializableExtra returns null when the extra is absent; the fallback below keeps the
		// later getTid() calls from throwing.
		forumEntity = (com.norrano.news.bean.ForumEntity) this.getIntent().getSerializableExtra(NEWS_KEY);
		if (forumEntity == null) {
			forumEntity = new ForumEntity();
		}
		showHeadCircle = getIntent().getBooleanExtra(SHOW_HEAD_CIRCLE_KEY, false);
	}

	/**
	 * Built in a field initializer, so it exists before onCreate; it is handed to CommentDialog
	 * when a new comment is sent.
	 */
	Handler handler = new CircleDetailCommentHandler(this);

	/**
	 * 界面初始化
	 */
	private void initViews() {
		// The header is inflated without a parent, so its child views are found through headView
		// and not through the activity's findViewById.
		headView = inflater.inflate(com.norrano.news.R.layout.head_circledetail_headlist, null);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.norrano.news.R.id.swipeRefreshLayout);
		listView = (ListView) findViewById(com.norrano.news.R.id.listview);
		loadView = (LoadView) findViewById(com.norrano.news.R.id.loadview);
		circleIcon = (ImageView) headView.findViewById(com.norrano.news.R.id.circle_icon);
		circleName = (TextView) headView.findViewById(com.norrano.news.R.id.circle_name);
		circlePeople = (TextView) headView.findViewById(com.norrano.news.R.id.circle_people);
		userIcon = (CircleImageView) headView.findViewById(com.norrano.news.R.id.user_icon);
		userName = (TextView) headView.findViewById(com.norrano.news.R.id.user_name);
		newsTime = (TextView) headView.findViewById(com.norrano.news.R.id.news_time);
		newsTitle = (MyBiaoQinTextView) headView.findViewById(com.norrano.news.R.id.news_title);
		newsContent = (MyBiaoQinTextView) headView.findViewById(com.norrano.news.R.id.news_content);
		picLayout = (LinearLayout) headView.findViewById(com.norrano.news.R.id.news_piclayout);

		circleLayout = headView.findViewById(com.norrano.news.R.id.circle_layout);
		newsZanView = (TextView) headView.findViewById(com.norrano.news.R.id.news_zan);
		// shareView and favView belong to the activity layout, not to the header.
		shareView = findViewById(com.norrano.news.R.id.imageview_share);

		favView = (ImageView) findViewById(com.norrano.news.R.id.imageview_fav);
		View comment = findViewById(com.norrano.news.R.id.detail_textview_comment);
		View layout_head = findViewById(com.norrano.news.R.id.layout_head);
		comment.setOnClickListener(this);
		layout_head.setOnClickListener(this);
		circleLayout.setOnClickListener(this);
		favView.setOnClickListener(this);
		newsZanView.setOnClickListener(this);
		// A tap on the error page reaches onClick's error_page case, which calls loadDetail again.
		loadView.setErrorPageClickListener(this);
		userIcon.setOnClickListener(this);
		userName.setOnClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(this, swipeRefreshLayout, listView, false);
		listView.setOnScrollListener(this);
		// This only queries the favourite state of this topic's tid; the result arrives through
		// CircleDetailLikeCallback.
		queryFavoriteState();
	}

	/**
	 * 查询收藏状态
	 */
	private void queryFavoriteState() {
		// The query covers the whole save table; the tid goes to getDataState as a separate
		// argument.
		String sql = "select * from " + DatabaseConfig.saveTable;
		DatabaseManager.getInstance().getDataState(this, sql, forumEntity.getTid() + "",new CircleDetailLikeCallback(this));
	}

	/**
	 * 加载详情
	 */
	private void loadDetail() {
		RequestParams requestParams = new RequestParams();
		// Numeric ids are sent as text by concatenating them with an empty string.
		requestParams.addBodyParameter("tid", forumEntity.getTid() + "");
		requestParams.addBodyParameter("fid", forumEntity.getFid() + "");
		if (showHeadCircle) {
			requestParams.addBodyParameter("flag", "1");
		}
		ApiUrls.addPublicParams(requestParams);
		// The server reply is handled by CircleDetailRequestCallback, which receives this
		// activity.
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://bbs.example/api/quanzi/viewthread_json.php", requestParams, new CircleDetailRequestCallback(this));
	}

	/**
	 * 图片加载
	 * 
	 */
	void showImages(List<String> pic) {
		// Null or empty input returns without adding anything to picLayout.
		if (pic == null || pic.size() == 0) {
			return;
		}
		// All images share one LayoutParams: full width, content height and a 10 px bottom margin.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.setMargins(0, 0, 0, 10);
		CircleDetailImageClickListener circleDetailImageClickListener=new CircleDetailImageClickListener(this);
		for (int i = 0; i < pic.size(); i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(param);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The tag holds the image's index, so the single shared click listener can tell which
			// image was tapped.
			img.setTag(i);
			img.setOnClickListener(circleDetailImageClickListener);
			// The URL is read from forumContent.getImgArr() at index i, not from pic; pic only
			// sets the count, so getImgArr must have at least as many entries.
			imageLoader.displayImage(forumContent.getImgArr().get(i), img, DisplayOptions.getImageListOptions(),new CircleDetailImageLoadListener(this));
			picLayout.addView(img);
		}
	}

	/**
	 * 保存URL
	 */
	final void setShareUrls(){
		// All three share URLs are set to the same download page; nothing happens while
		// forumContent is null.
		if (forumContent != null) {
			forumContent.setShare_url("http://app.example/api/app/share_download.html");
			forumContent.setShareUrl_share("http://app.example/api/app/share_download.html");
			forumContent.setShare_wx_url("http://app.example/api/app/share_download.html");
		}
	}
	
	/**
	 * 评论数据，点赞状态请求，上拉加载
	 */
	private void requestComments(final boolean dataLoad) {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("tid", forumEntity.getTid() + "");
		// The page to fetch is read from the field, so callers set page first: onRefresh sets 1
		// and scrolling increments it.
		requestParams.addBodyParameter("page", page + "");
		ApiUrls.addPublicParams(requestParams);
		// dataLoad is passed through to CircleCommentListCallback: true for a pull-to-refresh,
		// false for loading the next page.
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST, "http://bbs.example/api/quanzi/feedback.php", requestParams, new CircleCommentListCallback(this,dataLoad));
	}

	/**
	 * 查询点赞状态
	 */
	final void queryLaud() {
		// The tid is concatenated unquoted into the where clause, and the result goes to
		// CircleDetailLikeStatusCallback.
		DatabaseManager.getInstance().queryData_news_laud(this, "select * from " + DatabaseConfig.forumLaudTable + " where _id=" + forumEntity.getTid(),new CircleDetailLikeStatusCallback(this));
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// A refresh always restarts from the first comment page.
		page = 1;
		requestComments(true);
	}

	// 上拉加载
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading needs all of these: scrolling has stopped, onScroll found the list end visible,
		// and no pull-to-refresh is running.
		if (scrollState == SCROLL_STATE_IDLE
				&& listView != null && canLoadMore
				&& !swipeRefreshLayout.isRefreshing()) {
			canLoadMore = false;
			// For example, after page 1 this requests page 2.
			page++;
			requestComments(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With 20 items, first visible 12 and 7 visible, 12 + 7 = 19 >= 19, so loading is armed;
		// with 0 items it never is.
		if (totalItemCount > 0
				&& (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The entity is saved under the same NEWS_KEY that the launching intent uses.
		outState.putSerializable(NEWS_KEY, forumEntity);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		// The share dialog's buttons also come here, because getShareDialogView receives this
		// activity as its click listener.
		switch (v.getId()) {
		case com.norrano.news.R.id.layout_head:// 点上面回顶部
			scrollToTop();
			break;
		case com.norrano.news.R.id.detail_textview_comment:
			Intent intent = new Intent(this, SendCommentActivity.class);
			// comtType "2" and a saveKey such as "forum_42" go to the comment screen; its result
			// comes back as request code 1.
			intent.putExtra("comtType", "2");
			intent.putExtra("saveKey", "forum_" + forumEntity.getTid());
			startActivityForResult(intent, 1);
			overridePendingTransition(com.norrano.news.R.anim.translate_slide_in_bottom, 0);
			break;

		case com.norrano.news.R.id.imageview_fav:
			collectNews();// 收藏 or 取消
			break;
		case com.norrano.news.R.id.imageview_share:
			showShareDialog();
			break;
		case com.norrano.news.R.id.imageView_sinaweibo:
			ShareUtils.shareSinaWeiBo(this, forumContent, false);
			// These ids belong to views inside the share dialog, so shareDialog already exists
			// when they are tapped.
			shareDialog.dismiss();
			break;
		case com.norrano.news.R.id.share_cancel:
			shareDialog.dismiss();
			break;
		case com.norrano.news.R.id.circle_layout:
			openCircle();
			break;
		case com.norrano.news.R.id.user_icon:
		case com.norrano.news.R.id.user_name:
			openUserHome();
			break;

		case com.norrano.news.R.id.news_zan:
			onLaudClick();
			break;
		case com.norrano.news.R.id.error_page:
			loadDetail();
			break;
		default:
			break;
		}
	}

	/**
	 * 点赞事件点击
	 */
	private void onLaudClick() {
		// A user who is not logged in is sent to the login screen and no like is posted.
		if (AppApplication.getApp().getUserInfo() == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			// A laudState of "0" is treated as already liked and only shows a toast.
			if ("0".equals(laudState)) {
				ToastUtils.makeText(AppApplication.getApp().getString(com.norrano.news.R.string.cashmalladapter_yestop));
			} else {
				RequestParams requestParams = new RequestParams();
				// The topic id comes from forumContent, not from forumEntity's tid.
				requestParams.addBodyParameter("tid", forumContent.getId()+ "");
				requestParams.addBodyParameter("uid", AppApplication.getApp().getUserInfo().getId());
				requestParams.addBodyParameter("username", AppApplication.getApp().getUserInfo().getNickname());
				httpUtils.send(HttpRequest.HttpMethod.POST, "http://bbs.example/api/quanzi/thread_laud.php", requestParams, new CircleDetailLikeRequestCallback(this));
			}
		}
	}
	
	/**
	 * 打开圈圈
	 */
	private void openCircle(){
		if (forumContent != null && forumContent.getCircle() != null) {
			Intent toIntent = new Intent(this, CircleActivity.class);
			toIntent.putExtra("dataEntity", forumContent.getCircle());
			startActivity(toIntent);
		}
	}
	/**
	 * 打开用户主页
	 */
	private void openUserHome(){
		if (forumContent != null && !TextUtils.isEmpty(forumContent.getUserId())) {
			// The current user's id is sent as an empty string when nobody is logged in.
			String tempMyUserID = null;
			if (AppApplication.getApp().isLogin()) {
				tempMyUserID = AppApplication.getApp().getUserInfo().getId();
			}
			if (tempMyUserID == null) {
				tempMyUserID = "";
			}
			Intent tempInt = new Intent();
			tempInt.setClass(this, OtherHomePageActivity.class);
			tempInt.putExtra("intent_key_str_user_id", forumContent.getUserId());
			tempInt.putExtra("intent_key_str_my_user_id", tempMyUserID);
			// The nickname extra is added only when the author name is non-empty.
			if (!TextUtils.isEmpty(forumContent.getAuthor())) {
				tempInt.putExtra("intent_key_str_nick_name", forumContent.getAuthor());
			}
			startActivity(tempInt);
		}
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(Object value) {
		// Doubles single quotes, e.g. O'Neil becomes O''Neil; String.valueOf turns null into the
		// text "null".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 收藏话题或取消收藏
	 */
	private void collectNews() {
		// The circle name falls back to an empty string when the detail or its circle is missing.
		String circleName = "";
		if (forumContent != null && forumContent.getCircle() != null && forumContent.getCircle().getName() != null) {
			circleName = forumContent.getCircle().getName();
		}
		// Builds a full positional row: text fields are escaped, while tid, fid and replies are
		// inserted as they are; the time is in seconds, e.g. 5000 ms gives 5.
		String sql = "insert into " + DatabaseConfig.saveTable + " values('"+ forumEntity.getTid() + "','0','0','0','0','"+ escapeSql(forumEntity.getTitle())+ "','','','"+ System.currentTimeMillis()/1000+ "','','"+ escapeSql(forumEntity.getNewsAbstract())+ "','','','','','','','','','','','','','','110','0','"
								+ forumEntity.getFid()+ "','"+forumEntity.getReplies()+ "','"+escapeSql(forumEntity.getAuthor())+ "','4','0','"+escapeSql(forumEntity.getAuthorHead())+"','"
								+ escapeSql(forumEntity.getLevel())+ "','" + escapeSql(circleName) + "');";
		DatabaseManager databaseManager = DatabaseManager.getInstance();
		// changeData reports success as a boolean: a successful insert marks the topic as
		// favourited, and a failed insert is followed by a delete that removes it.
		if (databaseManager.changeData(this, sql)) {
			favView.setImageResource(com.norrano.news.R.drawable.article_like_h);
			ToastUtils.makeText(com.norrano.news.R.drawable.collect_add, getResources().getString(com.norrano.news.R.string.circledetailactivity_collectsucceed));
		} else {
			// If the delete also fails, neither the icon nor the toast changes.
			if (databaseManager.changeData(this, "delete from "+ DatabaseConfig.saveTable+ " where _id="+ forumEntity.getTid())) {
				favView.setImageResource(com.norrano.news.R.drawable.base_action_bar_back_shoucang);
				ToastUtils.makeText(com.norrano.news.R.drawable.collect_remove,getResources().getString(com.norrano.news.R.string.circledetailactivity_collectcancel));
			}
		}
	}
	

	/**
	 * 分享
	 */
    private void showShareDialog() {
		// The share guide popup is hidden first so it does not stay above the dialog.
		dismissPop();
		if (shareDialog == null) {
			View view = ShareUtils.getShareDialogView(this, false, this);
			// When ShareUtils returns no view, no dialog is created and the tap does nothing.
			if (view != null) {
				shareDialog = new AlertDialog.Builder(this).create();
				shareDialog.setCanceledOnTouchOutside(true);
				if (!isFinishing()) {
					shareDialog.show();
					// The window is set up after show(): full screen width, content height, at the
					// bottom, with the share view as its content.
					Window mWindow = shareDialog.getWindow();
					mWindow.setWindowAnimations(com.norrano.news.R.style.dialogWindowAnim);
					mWindow.setLayout(ScreenUtils2.getWidthPixels(),LinearLayout.LayoutParams.WRAP_CONTENT);
					mWindow.setGravity(Gravity.BOTTOM);
					mWindow.setContentView(view);
				}
			}
		} else {
			if (!isFinishing()) {
				shareDialog.show();
			}
		}
	}

	/**
	 * 滚动到顶部
	 */
	public void scrollToTop() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	/**
	 * 引导提示，分享
	 */
	private void showSharePop() {
		if (shareView != null && (sharePopWindow == null || !sharePopWindow.isShowing())) {
			int[] location = new int[2];
			// The guide is shown at most once per day: the date formatted by TimeUtils is compared
			// with the one stored under share_pop_win1.
			String date = TimeUtils.getStrTime_ymd(System.currentTimeMillis()/1000 + "");
			SharedPreferences preferences = AppApplication.getApp().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
			String string = preferences.getString("share_pop_win1", "");
			if (!date.equals(string)) {
				// The date is stored before the popup is shown, so the same day never shows it
				// again.
				preferences.edit().putString("share_pop_win1", date).commit();
				shareView.getLocationOnScreen(location);
				View contentView = inflater.inflate(com.norrano.news.R.layout.share_pop, null);
				ImageView image = (ImageView) contentView.findViewById(com.norrano.news.R.id.image_share_pop);
				image.setOnClickListener(this);
				sharePopWindow = new PopupWindow(contentView,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
				sharePopWindow.setOutsideTouchable(true);
				sharePopWindow.setFocusable(false);
				// x moves left by half the image width (8/16, e.g. 80 px gives 40); y moves 50 dp
				// above the share view, plus a sixth of the image height.
				sharePopWindow.showAtLocation(contentView, Gravity.NO_GRAVITY,location[0] - (ScreenUtils2.getViewW(image))* 8 / 16,location[1] - ScreenUtils2.Dp2Px(this, 50.0F)- (ScreenUtils2.getViewH(image) / 6));
			}
		}
	}

	/**
	 * 隐藏分享
	 */
	public void dismissPop() {
		// Calling this when there is no popup, or it is hidden, is harmless.
		if ((sharePopWindow != null) && sharePopWindow.isShowing()) {
			sharePopWindow.dismiss();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1://评论
			// A resultCode of 1 means the comment screen returned text under commentMsg; data is
			// only read in that case.
			if (resultCode == 1) {
				// A single CommentDialog is created on first use and reused for later comments.
				if (commentDialog == null) {
					commentDialog = new CommentDialog();
				}
				String content = data.getStringExtra("commentMsg");
				commentDialog.sendFourmComment(activity, forumEntity, null, content, handler);
			}
			break;
		case 2:
			if (resultCode == 1) {
				String content = data.getStringExtra("commentMsg");
				// forumReplyHelper must already be set when request code 2 returns.
				forumReplyHelper.sendForumReply(content, forumEntity);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
