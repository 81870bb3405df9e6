/*
 * Abstract list screen with pull-to-refresh and automatic paging. onCreate sets the shared list
 * layout, takes the shared HttpUtils, then calls initData and initViews; initViews wires the
 * title, list, LoadView and listeners and ends with loadData(true). Subclasses supply initData,
 * loadData(refresh) and onItemClick, and fill items and adapter. Stopping the scroll near the end
 * loads the next page with loadData(false), while a pull refresh resets page to 1. showPageState
 * changes the loading or error page only while the list is empty, and can flash a notice bar for
 * two seconds.
 */
package com.norrano.news.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.R;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.view.LoadView;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	
	public final int stateError = 0;// 错误视图
	public final int stateErrorMessage = 1;// 错误信息
	public final int stateLoading = 2;// Loading视图
	public final int stateSuccess = 3;// 隐藏Loading等视图


	/**
	 * showPageState reads this to decide whether the LoadView may change, so subclasses keep it
	 * pointing at the loaded data.
	 */
	public List<T> items;
	public SimpleListAdapter<T> adapter;
	public SwipeRefreshLayout swipeRefreshLayout;
	public ListView listView;
	protected LoadView loadView;
	protected View notifyView;
	protected TextView notifyText;
	protected HttpUtils httpUtils;
	/** 是否滑动到底部 */
	protected boolean atBottom;
	/** 获取下一页时用到的页数 */
	protected int page = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_list);

		httpUtils = HttpManager2.getHttputils();
		// Order matters: initViews ends by calling loadData(true), so anything loadData needs must
		// be ready after initData.
		initData();
		initViews();
	}

	/**
	 * 在初始化控件之前调用
	 */
	protected abstract void initData() ;
	/**
	 * 加载数据
	 * 
	 * @param refresh
	 *            是否为刷新
	 */
	protected abstract void loadData(boolean refresh) ;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		TextView textTitle = (TextView) findViewById(R.id.textView_apptitle);
		textTitle.setText(tag);
		textTitle.setOnClickListener(this);

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.blSwipeRefreshLayout);
		listView = (ListView) findViewById(R.id.blListView);

		loadView = (LoadView) findViewById(R.id.loadview);
		notifyView = (RelativeLayout) findViewById(R.id.notify_view);
		notifyText = (TextView) findViewById(R.id.notify_view_text);

		// 设置LoadView点击监听器，初始化时暂无数据
		loadView.setErrorPageClickListener(this);
		// With LoadView as the empty view, the list shows it whenever the adapter has no rows.
		listView.setEmptyView(loadView);
		// 设置各种监听
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(this, swipeRefreshLayout, listView,
				false);
		// Empty hook here; subclasses may override it to add a last-item listener.
		setListViewOnLastItemVisibleListener();
		loadData(true);
	}

	/**
	 * 控制页面状态
	 * 
	 * @param state
	 *            要显示的页面状态
	 * @param notify
	 *            如果需要显示提示信息，设置提示信息
	 */
	public void showPageState(int state, String notify) {
		switch (state) {
		case stateError:
			// Each state changes the LoadView only if the list is null or empty, so a list with
			// data is not covered by an error or loading page.
			if (items == null || items.size() == 0) {
				loadView.showErrorPage();
			}

			break;
		case stateErrorMessage:
			if (items == null || items.size() == 0) {
				loadView.showErrorPage(notify);
			}
			break;
		case stateLoading:
			if (items == null || items.size() == 0) {
				loadView.showLoadPage();
			}
			break;
		case stateSuccess:
			if (items == null || items.size() == 0) {
				loadView.showSuccess();
			}

			break;

		}

		// A non-empty notify shows in the banner whatever the state, and HideNotifyRunnable hides
		// it 2000 ms later.
		if (notify != null && !"".equals(notify)) {
			notifyText.setText(notify);
			notifyView.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new HideNotifyRunnable(this), 2000);
		}
	}

	/**
	 * 刷新并回到顶部
	 */
	private void refreshAndScrollTop() {
		if (listView != null) {
			// Resets to page 1 and reloads, lets StopRefreshRunnable end the spinner after 2 s,
			// and jumps to the first row.
			onRefresh();
			// 2s后取消刷新动画
			new Handler().postDelayed(new StopRefreshRunnable(this), 2000);
			listView.setSelection(0);
		}
	}
	
	/**
	 * 回到顶部
	 */
	public void toScrollTop() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_apptitle:
			toScrollTop();
			break;
		case R.id.error_page:
			// 重新加载
			if (!swipeRefreshLayout.isRefreshing()) {
				loadData(true);
			}
			break;

		default:
			break;
		}

	}

	public void setListViewOnLastItemVisibleListener() {
	};

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动到底部时自动加载下一页
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& listView != null && atBottom
				&& !swipeRefreshLayout.isRefreshing()) {

			// atBottom is cleared first so one idle event asks for one page; onScroll must see the
			// end again before the next request.
			atBottom = false;
			page++;
			loadData(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 计算是否到底
		if (totalItemCount > 0
				&& (firstVisibleItem + visibleItemCount) >= totalItemCount - 1) {
			atBottom = true;
		} else {
			atBottom = false;
		}
	}

	@Override
	public void onRefresh() {
		// page is reset before loadData so the refresh fetches the first page.
		page = 1;
		loadData(true);
	}

	@Override
	public abstract void onItemClick(AdapterView<?> parent, View view,
			int position, long id);

}
