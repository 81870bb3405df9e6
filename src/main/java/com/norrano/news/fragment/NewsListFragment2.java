/*
 * Shows one channel's news list, with a looping picture banner as a list header, loaded page by
 * page from the network with a cached copy of page 1 as fallback. On first view, refreshDelayed
 * shows the cached page and posts MSG_REFRESH, which RefreshHandler turns into onRefresh or
 * flushData. Scrolling to the bottom runs addMostData, which raises page and requests the next
 * page. NewsHttpCallback passes each reply to handleResponse with a mode that decides whether the
 * items replace, precede or follow those in newsList, the list the adapter shows. The fields page,
 * loading, hasMarked and readIds carry state between these calls.
 */
package com.norrano.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.DetailsActivity;
import com.norrano.news.ImagesDetail;
import com.norrano.news.LoginActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.SearchActivity;
import com.norrano.news.TopicListActivity;
import com.norrano.news.XiaoMiActivity;
import com.norrano.news.adapter.NewsBannerAdapter;
import com.norrano.news.adapter.NewsListAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ImgList;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.NewsList;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.RequestSender;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 新闻列表
 * 
 */
public class NewsListFragment2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private static final String TAG = "NewsFragment";
	/**
	 * Message code RefreshHandler acts on; refreshDelayed posts it with a 500 ms delay.
	 */
	public static final int MSG_REFRESH = 2;
	/**
	 * NewsHttpCallback passes these modes as literal numbers (0, 1, 2, 4, 5), so a change of value
	 * here must be matched there.
	 */
	private static final int MODE_INIT = 0;// 初始模式或下拉模式
	private static final int MODE_PREPEND = 1;// 下拉模式
	private static final int MODE_APPEND = 2;// 加载下一页数据模式
	private static final int MODE_RELOAD = 3;// 重新加载数据模式(无网络，错误页面)
	private static final int MODE_CACHE = 4;// 加载缓存模式
	private static final int MODE_CACHE_APPEND = 5;// 网络错误时的加载更多模式
	SwipeRefreshLayout swipeRefresh;
	// 无网络，没数据站位图
	ImageView noNetImage;
	// 加载中站位图
	ImageView loadingImage;
	// 加载提示文字
	TextView refreshText;
	// 加载进度
	ProgressBar loadingProgress;
	private ListView listView;
	RelativeLayout noticeLayout;
	TextView noticeText;
	// title标题
	String title;
	// channel id
	int channelId;
	NewsListAdapter adapter;
	MainActivity mainActivity;
	private RequestSender requestHelper;
	// 当前页数
	int page = 1;
	/**
	 * Set while a request or the startup delay is pending, and cleared by the callbacks and
	 * showNotice; taps on the no-network image are ignored while it is true.
	 */
	boolean loading;

	/**
	 * Backing list of the NewsListAdapter made in refreshAdapter. It is changed in place so
	 * notifyDataSetChanged shows the edits, and it stays null until a reply parses to items.
	 */
	List<NewsEntity> newsList;
	// 是否被标记
	boolean hasMarked;
	/**
	 * Intent extra key that carries the article id when a type "4" item opens TopicListActivity.
	 */
	public static final String EXTRA_SID = "sid";
	private View rootView;
	private AlertDialog vipDialog;
	private Dialog dialog;
	/**
	 * Time of the previous change of the first visible row, used by onScroll to detect fast
	 * scrolling.
	 */
	private long lastScrollTime;
	/**
	 * Set by onScroll when the last two rows are reached; onScrollStateChanged uses it to start a
	 * single page load.
	 */
	private boolean canLoadMore;
	/**
	 * Ids of opened articles, kept as strings; loaded once by loadReadIds and extended by
	 * onItemClick.
	 */
	private List<String> readIds;
	private int lastFirstVisible;
	/**
	 * Current picture header, kept so updateHeader can remove it before it adds a new one.
	 */
	View headerView;
	/**
	 * Created together with the fragment, so its messages are handled on the thread that created
	 * the fragment.
	 */
	Handler handler = new RefreshHandler(this);
	/**
	 * Saved when scrolling stops; exchangeData jumps back to it.
	 */
	int firstVisiblePosition; // 列表第一个可见位置
	/**
	 * Last visible position saved when scrolling stops; it ends the range in loadVisibleImages.
	 */
	private int lastLastVisible;
	/**
	 * Timer that drives the banner; it is replaced for each new picture header and cancelled in
	 * onDestroy.
	 */
	private Timer carouselTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Missing arguments give an empty title and channel 0, which then goes into every request
		// and cache key.
		title = bundle != null ? bundle.getString("text") : "";
		channelId = bundle != null ? bundle.getInt("id", 0) : 0;
		requestHelper = new RequestSender();
	}

	@Override
	public void onAttach(Activity activity) {
		// The host must be a MainActivity; its refreshImage and topProgress are switched by the
		// footer and notice methods.
		mainActivity = (MainActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept when the fragment's view is recreated, so widgets, listeners
		// and the first refresh are set up only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.news_fragment, null);
			swipeRefresh = (SwipeRefreshLayout) rootView
					.findViewById(R.id.swipeRefreshLayout);
			listView = (ListView) rootView.findViewById(R.id.swlistView);
			loadingImage = (ImageView) rootView
					.findViewById(R.id.detail_loading);
			noNetImage = (ImageView) rootView
					.findViewById(R.id.no_net_biaoqing);
			refreshText = (TextView) rootView
					.findViewById(R.id.detail_textview_refresh);
			loadingProgress = (ProgressBar) rootView
					.findViewById(R.id.loading_progress);
			noticeLayout = (RelativeLayout) rootView
					.findViewById(R.id.notify_view);
			noticeText = (TextView) rootView.findViewById(R.id.notify_view_text);
			noNetImage.setOnClickListener(this);
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			AppViewUtils.initSwipeRefreshLayout(getActivity(), swipeRefresh,
					listView, true);
			swipeRefresh.setOnRefreshListener(this);
			refreshDelayed();
		}

		return rootView;
	}

	private void refreshDelayed() {
		// loading is set before the cached preview, so taps on the no-network image are ignored
		// during the 500 ms wait as long as it stays true.
		loading = true;
		loadFromCache(MODE_RELOAD);
		handler.sendEmptyMessageDelayed(MSG_REFRESH, 500);
	}

	private void showVipDialog() { // 非vip用户
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		// A dialog is built only when none is showing; the custom layout is placed on the window
		// after show().
		if (vipDialog == null || !vipDialog.isShowing()) {
			View contentView = LayoutInflater.from(mainActivity).inflate(
					R.layout.custom_dialog1_vip, null);
			contentView.findViewById(R.id.dialog_btn_login_now)
					.setOnClickListener(this);
			vipDialog = new AlertDialog.Builder(mainActivity).create();
			vipDialog.show();
			vipDialog.setCanceledOnTouchOutside(true);
			vipDialog.getWindow().setContentView(contentView);
		}
	}

	private void addSearchHeader() {
		View head = mainActivity.getLayoutInflater().inflate(
				R.layout.include_search, null);
		head.setOnClickListener(this);
		listView.addHeaderView(head);
	}

	// 添加图片head
	private void addPicHeader(List<NewsEntity> list) {
		// A null or empty list adds no header and leaves the running banner timer untouched.
		if (list != null && list.size() > 0) {
			// 添加滑动图片
			ArrayList<ImageView> carousels = new ArrayList<ImageView>();
			headerView = mainActivity.getLayoutInflater().inflate(
					R.layout.news_list_header, null);
			TextView text = (TextView) headerView
					.findViewById(android.R.id.text1);
			ViewGroup vg = (ViewGroup) headerView
					.findViewById(android.R.id.widget_frame);
			MyViewPager mViewPager = (MyViewPager) headerView
					.findViewById(R.id.newsPic_ViewPager);
			// 添加图片
			ImageView mImageView;
			ImageView dotImage;
			// 创建第一个图片
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {
					mImageView = new ImageView(mainActivity);
					mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					mImageView.setTag(list.get(list.size() - 1));
					ImageLoader.getInstance().displayImage(
							list.get(list.size() - 1).getPicOne(), mImageView,
							DisplayOptions.getBigImageOptions());
					carousels.add(mImageView);
				}
				// 创建一个imageview显示图片
				mImageView = new ImageView(mainActivity);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageView.setTag(list.get(i));
				ImageLoader.getInstance().displayImage(list.get(i).getPicOne(),
						mImageView, DisplayOptions.getBigImageOptions());
				carousels.add(mImageView);

				// 创建点
				dotImage = new ImageView(mainActivity);
				dotImage.setImageResource(R.drawable.news_pic_normal);
				dotImage.setPadding(10, 0, 0, 0);
				vg.addView(dotImage);
			}
			// 创建最后一个图片
			mImageView = new ImageView(mainActivity);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImageView.setTag(list.get(0));
			ImageLoader.getInstance().displayImage(list.get(0).getPicOne(),
					mImageView, DisplayOptions.getBigImageOptions());
			carousels.add(mImageView);
			NewsBannerAdapter mViewPagerAdapter = new NewsBannerAdapter(
					carousels, vg, list, text, mainActivity, mViewPager);
			mViewPager.setAdapter(mViewPagerAdapter);
			// Page 1 is the first real item, which matches the title and the selected dot set
			// below.
			mViewPager.setCurrentItem(1);
			mViewPager.setOnPageChangeListener(mViewPagerAdapter);
			text.setText(list.get(0).getArticle_title());
			ImageView pointImg = (ImageView) vg.getChildAt(0);
			pointImg.setImageResource(R.drawable.news_pic_select);
			ScreenUtils2.changeImageHW(mViewPager, 241f, 491f);
			listView.addHeaderView(headerView);
			// Created on the calling thread, so the pager changes on that thread each time the
			// timer fires.
			Handler carouselHandler = new CarouselHandler(this, mViewPager,
					mViewPagerAdapter);
			// Each call starts a new Timer that fires every 5 s. The Timer from the earlier header
			// is cancelled first.
			if (carouselTimer != null) {
				carouselTimer.cancel();
			}
			// First tick after 5 s, then another every 5 s until the timer is cancelled.
			Timer timer = new Timer();
			carouselTimer = timer;
			timer.schedule(new CarouselTimerTask(this, carouselHandler), 5000,
					5000); // 每隔5s触发Handler
		}

	}

	/**
	 * The cache key is ApiUrls.getNewsList for channel and page, the same string onSuccess saves under.
	 * It only matches while page is 1, because only page 1 is saved.
	 */
	void loadFromCache(int mode) {
		// the key DownloadNewsService (offline download) caches under too
		String cache = FileUtils.file2String(FileUtils.getOffFileByUrl(
				ApiUrls.getNewsList(channelId, page - 1)), null);
		// The cached text goes through the same handleResponse path as a network reply, and the
		// caller's mode decides how it is merged.
		handleResponse(cache, mode);
	}

	/**
	 * Writes the raw reply to the offline file for url; onSuccess calls this only for page 1.
	 */
	void saveCache(String url, String result) {
		FileUtils.string2File(result, FileUtils.getOffFileByUrl(url));
	}

	/**
	 * 读取新闻列表
	 * 
	 * @param pullToRefresh
	 *            下拉刷新
	 */
	private void requestNews(boolean pullToRefresh) {
		// loading and the spinner are set before the post, and NewsHttpCallback clears both when
		// the reply or the error arrives.
		loading = true;
		swipeRefresh.setRefreshing(true);
		// 添加其他参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("appnavId", channelId + "");
		params.addBodyParameter("now_page", page + "");
		// read last
		if (!pullToRefresh && newsList != null && newsList.size() > 0) {
			NewsEntity last = newsList.get(newsList.size() - 1);
			if (last != null) {
				params.addBodyParameter("last_aid", last.getArticle_id() + "");
			}
		}
		// 已初始化后的下拉刷新带上标记
		if (hasMarked && pullToRefresh) {
			params.addBodyParameter("mark", "1");
		}
		ApiUrls.addPublicParams1(params);
		requestHelper.sendPost("http://api.feed.example/api/list", params,
				new NewsHttpCallback(this, pullToRefresh));
	}

	// ---------- 刷新完成 ----------
	void handleResponse(String result, int mode) {
		JsonResult jsonResult = JsonResult.parseJsonObject(result);
		final NewsList newsEntity = NewsList.parseJsonObject(jsonResult);
		// A reply that fails to parse, has no list or has an empty list ends in this branch and
		// leaves newsList unchanged.
		if (newsEntity == null || newsEntity.getNewsList() == null
				|| newsEntity.getNewsList().size() == 0) {

			// When items are already shown, only a no-data notice appears.
			if (newsList != null && newsList.size() != 0) {
				// 无法获取更多的数据
				showNotice(AppApplication.getApp().getString(
						R.string.forumfragment_nodate));
				swipeRefresh.setRefreshing(false);
			} else {
				// A failed first load retries from the cache in MODE_CACHE. If the cache is empty
				// as well, that call reaches the footer branch below, so the retry goes only one
				// level deep. MODE_RELOAD, the startup preview from refreshDelayed, changes
				// nothing here.
				if (mode == MODE_INIT) {
					loadFromCache(MODE_CACHE);
				} else if (mode != MODE_RELOAD) {
					// 若服务器返回为空，显示无数据，否则显示刷新提示
					if (newsEntity != null
							&& (newsEntity.getNewsList() == null || newsEntity
									.getNewsList().size() == 0)) {
						setFooterState(1, AppApplication.getApp().getString(
								R.string.forumfragment_nodate));
					} else {
						setFooterState(1, null);
					}
					swipeRefresh.setRefreshing(false);
				}
			}
			return;
		}

		// Created on the first parsed reply; refreshAdapter later hands this same list to the
		// adapter.
		if (newsList == null) {
			newsList = new ArrayList<NewsEntity>();
		}
		// 2、标记已读--
		loadReadIds();
		markRead(newsEntity.getNewsList());

		// 1、列表处理--
		List<NewsEntity> tmpList = newsEntity.getNewsList();
		switch (mode) {
		case MODE_INIT:
			// From now on NewsHttpCallback sends successful replies as MODE_PREPEND or MODE_APPEND
			// instead of MODE_INIT.
			hasMarked = true;
			// 重置列表
			newsList.clear();
			updateHeader(newsEntity.getPicsList(), newsEntity.getPicPubdate());
			insertAds(tmpList);
			newsList.addAll(tmpList);
			setFooterState(3, null);
			break;
		case MODE_PREPEND:
			// 下拉刷新显示新闻更新提示
			updateHeader(newsEntity.getPicsList(), newsEntity.getPicPubdate());
			// Divider entries (type "100") from earlier refreshes are removed before a new one is
			// added.
			for (int i = 0; i < newsList.size(); i++) {
				if ("100".equals(newsList.get(i).getArticle_type())) {
					newsList.remove(i);
				}
			}

			// 最后添加一个分割线
			NewsEntity e = new NewsEntity();
			e.setArticle_type("100");
			e.setArticle_title("test");
			// The divider follows the new items, so once prepended it separates them from the
			// older ones; tapping it calls flushData from onItemClick.
			tmpList.add(tmpList.size(), e);

			insertAds(tmpList);
			newsList.addAll(0, tmpList);
			setFooterState(3, null);
			// The count leaves out the divider: nine entries in tmpList report eight new items.
			showNotice("探索引擎推荐了" + (tmpList.size() - 1) + "条新数据");
			break;
		case MODE_APPEND:
			insertAds(tmpList);
			newsList.addAll(tmpList);
			setFooterState(3, null);

			break;
		// Startup preview from cache: ads, footer and notice are left as they are.
		case MODE_RELOAD:
			// 重置列表
			newsList.clear();
			// 第一页显示图片
			updateHeader(newsEntity.getPicsList(), newsEntity.getPicPubdate());
			newsList.addAll(newsEntity.getNewsList());
			break;
		// Used when a refresh fails or the first load returns nothing: the cached page replaces
		// the list and the offline notice is shown.
		case MODE_CACHE:
			// 重置列表
			newsList.clear();
			// 第一页显示图片
			updateHeader(newsEntity.getPicsList(), newsEntity.getPicPubdate());
			newsList.addAll(newsEntity.getNewsList());
			showNotice(AppApplication.getApp().getString(
					R.string.forumfragment_offlindate));
			setFooterState(3, null);
			break;
		// A failed load-more appends the cached page, the only page saved, and shows the offline
		// notice.
		case MODE_CACHE_APPEND:
			newsList.addAll(newsEntity.getNewsList());
			setFooterState(3, null);
			showNotice(AppApplication.getApp().getString(
					R.string.forumfragment_offlindate));
			break;
		}

		// 3、刷新界面--
		refreshAdapter(mode);
	}

	/**
	 * Queries the read table once per fragment; a failed query or a null result leaves an empty
	 * list, so readIds is non-null afterwards.
	 */
	private void loadReadIds() {
		if (readIds == null) {
			String sql = "select * from " + DatabaseConfig.seeTable;
			try {
				readIds = DatabaseManager.getInstance().getSeeNews(sql,
						getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (readIds == null) {
				readIds = new ArrayList<String>();
			}
		}
	}

	private void markRead(List<NewsEntity> list) {
		// Ids are compared as strings, so the article id is turned into a string before the
		// lookup.
		if (list == null || list.size() == 0 || readIds == null || readIds.size() <= 0) {
			return;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (readIds.contains(list.get(i).getArticle_id() + "")) {
				list.get(i).setReadStatus(true);
			}
		}
	}

	private void insertAds(List<NewsEntity> tmp) {
		if (tmp != null && tmp.size() != 0) {
			// Gets the batch together with the current list size, measured before the new items
			// are added.
			NewsListAdapter.insertAd(tmp, newsList == null ? 0 : newsList
					.size());
		}
	}

	private void updateHeader(List<NewsEntity> picsList,
			String pubdate) {
		// The first header is the list's own refresh header (RefreshListView); a second one is the
		// picture header, removed before a new one is added.
		int count = listView.getHeaderViewsCount();
		if (count > 1) {
			listView.removeHeaderView(headerView);
		}

		addPicHeader(picsList);
	}

	/**
	 * The adapter is created once over newsList, and later calls only notify it. This works
	 * because this fragment only changes newsList in place once it exists.
	 */
	private void refreshAdapter(int mode) {
		if (adapter == null) {
			adapter = new NewsListAdapter(newsList, mainActivity);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * 1: 显示刷新提示 2: 为“正在加载”状态 其他: 隐藏提示
	 */
	void setFooterState(int state, String note) {
		// State 3, which handleResponse passes after a merge, falls into the last branch and hides
		// every placeholder. Each branch also sets MainActivity's refresh image and top progress.
		if (state == 1) {
			loadingImage.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.GONE);
			noNetImage.setVisibility(View.VISIBLE);
			refreshText.setText(note == null ? AppApplication.getApp()
					.getString(R.string.detail_refresh) : note);
			refreshText.setVisibility(View.VISIBLE);
			swipeRefresh.setRefreshing(true);
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
			swipeRefresh.setRefreshing(false);
		} else if (state == 2) {
			loadingImage.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.VISIBLE);
			noNetImage.setVisibility(View.GONE);
			refreshText.setVisibility(View.GONE);
			swipeRefresh.setRefreshing(true);
			mainActivity.refreshImage.setVisibility(View.INVISIBLE);
			mainActivity.topProgress.setVisibility(View.VISIBLE);
		} else {
			loadingImage.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.GONE);
			noNetImage.setVisibility(View.GONE);
			refreshText.setVisibility(View.GONE);
			swipeRefresh.setRefreshing(true);
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
			swipeRefresh.setRefreshing(false);
		}
	}

	private void showNotice(String notice) {
		// Clears loading and the spinner, shows the text in the notice bar, and hides the bar 2 s
		// later through NoticeHideRunnable.
		mainActivity.refreshImage.setVisibility(View.VISIBLE);
		mainActivity.topProgress.setVisibility(View.INVISIBLE);
		loading = false;
		swipeRefresh.setRefreshing(false);
		noticeText.setText(notice);
		noticeLayout.setVisibility(View.VISIBLE);
		Handler handler = new Handler();
		handler.postDelayed(new NoticeHideRunnable(this), 2000);
		swipeRefresh.setRefreshing(false);
	}

	private void showNoticeDelayed(String notice) {
		// Shows the notice after 1 s through NoticeShowRunnable, which hides it 2 s later.
		Handler handler = new Handler();
		handler.postDelayed(new NoticeShowRunnable(this, notice), 1000);
	}

	@Override
	public void onDestroyView() {
		// rootView is taken off its parent so the next onCreateView can return the kept view; a
		// view that still has a parent cannot be added to another.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	@Override
	public void onDestroy() {
		// Cancelling stops further banner ticks once the fragment is destroyed.
		if (carouselTimer != null) {
			carouselTimer.cancel();
			carouselTimer = null;
		}
		super.onDestroy();
	}

	/**------------------数据操作相关-----------**/
	/** 直接刷新数据 */
	public void flushData() {
		// Before onCreateView the widgets do not exist, so the call does nothing.
		if (listView == null) {
			return;
		}
		onRefresh();
		// RefreshStopTask2 runs 2 s after the refresh starts.
		new Handler().postDelayed(new RefreshStopTask2(this), 2000);

		listView.setSelection(0);
	}

	/** 切换列表位置 */
	public void exchangeData() {
		if (listView == null) {
			return;
		}
		// Switches between the top and the position saved when scrolling last stopped.
		if (listView.getFirstVisiblePosition() != 0) {
			listView.setSelection(0);
		} else {
			listView.setSelection(firstVisiblePosition);
		}
	}

	/** 加载更多 */
	public void addMostData() {
		page++;
		// Pages stop at 200. From page 200 the next call makes page 201, shows the no-more-data
		// notice and sends nothing; page keeps the raised value.
		if (page > 200) {
			showNoticeDelayed(AppApplication.getApp().getString(
					R.string.newsdetailfragment_nomoredate));
		} else {
			requestMore(false);
		}
	}

	private void requestMore(boolean pullToRefresh) {
		loading = true;
		// Unlike requestNews, the swipe spinner stays off during a page load, and the reply goes
		// to PageRequestCallback.
		swipeRefresh.setRefreshing(false);
		// 添加其他参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("appnavId", channelId + "");
		params.addBodyParameter("now_page", page + "");
		LogUtils.log("channel_id===" + channelId);
		LogUtils.log("newsPage===" + page);
		// read last
		if (!pullToRefresh && newsList != null && newsList.size() > 0) {

			NewsEntity last = newsList.get(newsList.size() - 1);
			if (last != null) {
				params.addBodyParameter("last_aid", last.getArticle_id() + "");
			}
		}
		// 已初始化后的下拉刷新带上标记
		if (hasMarked && pullToRefresh) {
			params.addBodyParameter("mark", "1");
		}
		ApiUrls.addPublicParams1(params);
		LogUtils.log("开始请求url==http://api.feed.example/api/list");
		requestHelper.sendPost("http://api.feed.example/api/list", params,
				new PageRequestCallback(this, pullToRefresh));
	}

	@Override
	public void onRefresh() {
		// 重置页数，读取最新数据
		page = 1;
		// true means no last_aid is sent, and mark=1 is sent once the first load is done.
		requestNews(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (listView.getHeaderViewsCount() > 0) {
			// List positions include header views, so these are subtracted to index newsList, and
			// the result is then clamped into the list's range.
			position -= listView.getHeaderViewsCount();
		}
		if (position >= newsList.size()) {
			position = newsList.size() - 1;
		} else if (position < 0) {
			position = 0;
		}
		NewsEntity article = newsList.get(position);
		if (article != null) {
			// Type "100" is the divider added in MODE_PREPEND. Other types choose the screen: "2"
			// opens the image gallery, "4" the topic list, and any other type the article page,
			// started for a result with request code 3.
			if ("100".equals(article.getArticle_type())) {
				flushData();
			} else {
				if ("2".equals(article.getArticle_type())) {
					ImgList imgList = new ImgList();
					imgList.setArticle_id(article.getArticle_id() + "");
					imgList.setArticle_title(article.getArticle_title());
					imgList.setApp_nav_id(article.getApp_nav_id());
					imgList.setArticle_thumb(article.getArticle_thumb());
					imgList.setComment_sum("" + article.getComment_sum());
					Intent intent = new Intent(mainActivity, ImagesDetail.class);
					intent.putExtra("imgList", imgList);
					mainActivity.startActivity(intent);
				} else if ("4".equals(article.getArticle_type())) {
					Intent intent = new Intent(mainActivity,
							TopicListActivity.class);
					intent.putExtra(EXTRA_SID, "" + article.getArticle_id());
					mainActivity.startActivity(intent);
				} else {
					Intent intent = new Intent(mainActivity,
							DetailsActivity.class);
					intent.putExtra("news", article);
					intent.putExtra("type", "1");
					mainActivity.startActivityForResult(intent, 3);
				}
				// The id is stored in the database, in readIds and on the article, and the row's
				// title and abstract are disabled right away to match.
				String insertSeesql = "insert into " + DatabaseConfig.seeTable
						+ " values('" + article.getArticle_id() + "');";
				readIds.add(article.getArticle_id() + "");
				DatabaseManager.getInstance().changeData(getActivity(),
						insertSeesql);
				article.setReadStatus(true);

				TextView tv = (TextView) view.findViewById(R.id.item_title);
				if (tv != null) {
					tv.setEnabled(false);

					tv = (TextView) view.findViewById(R.id.item_abstract);
					if (tv != null) {
						tv.setEnabled(false);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_net_biaoqing:// 点击页面刷新
			// Ignored while a load is pending, so repeated taps do not queue several delayed
			// refreshes.
			if (!loading) {
				refreshDelayed();
			}
			break;
		case R.id.dialog_btn_login_now:// vip用户对话框点击登陆
			v.getContext().startActivity(
					new Intent(v.getContext(), LoginActivity.class));
			if (vipDialog != null && vipDialog.isShowing()) {
				vipDialog.dismiss();
			}
			break;
		case R.id.image_dismiss:// vip用户对话框点击关闭
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case R.id.text_do_xiaomi:
			// Both user info and the logged-in flag are needed; without them the login screen
			// opens.
			if (AppApplication.getApp().getUserInfo() == null
					|| !AppApplication.getApp().isLogin()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			} else {
				startActivity(new Intent(getActivity(), XiaoMiActivity.class));
			}
			break;
		case R.id.search:
			if (mainActivity != null) {
				mainActivity.startActivity(new Intent(getActivity(),
						SearchActivity.class));
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (listView == null) {
			return;
		}
		// Work happens only when scrolling stops: positions are saved, one page load starts if the
		// end was reached and no refresh is running, and images skipped during a fast scroll are
		// loaded.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			firstVisiblePosition = listView.getFirstVisiblePosition();
			lastLastVisible = listView.getLastVisiblePosition();
			if (canLoadMore) {
				if (!swipeRefresh.isRefreshing()) {
					// canLoadMore is cleared first, so one stop at the bottom starts only one
					// load.
					canLoadMore = false;
					addMostData();
				}
			}
			// 检测是否刷新已加载图片
			if (adapter.isFastScroll()) {
				adapter.setFastScroll(false);
				loadVisibleImages();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Set once the visible rows reach the second-to-last item: with 22 items, 15 first and 6
		// visible, 15 + 6 = 21 ≥ 21.
		if (totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
			canLoadMore = true;
		} else {
			canLoadMore = false;
		}
		// If the first visible row changes within 200 ms of its previous change, the adapter is
		// marked as fast scrolling.
		if (firstVisibleItem != lastFirstVisible) {
			long now = System.currentTimeMillis();
			if (!adapter.isFastScroll() && now - lastScrollTime <= 200) {
				adapter.setFastScroll(true);
			}
			lastFirstVisible = firstVisibleItem;
			lastScrollTime = now;
		}
	}

	private void loadVisibleImages() {
		int count, end, i;
		// The range runs from two rows above the first visible row to one row past the last,
		// clamped to the adapter: first 5, last 9 and 30 items give rows 3 to 10.
		end = Math.min(adapter.getCount(), lastLastVisible + 2);
		i = firstVisiblePosition - 2;
		i = Math.max(i, 0);
		for (; i < end; i++) {
			NewsEntity article = (NewsEntity) adapter.getItem(i);
			List<String> url = article.getArticle_thumb();
			if (url != null) {
				count = url.size();
				if (count != 0) {
					ImageView imageView;
					for (int j = 0; j < count; j++) {
						// Thumbnails are found by their URL tag; tags with no matching view in the
						// list return null and are skipped.
						imageView = (ImageView) listView
								.findViewWithTag(url.get(j));
						if (imageView != null) {
							adapter.loadImage(imageView, url.get(j));
						}
					}
				}
			}
		}
	}
}
