/*
 * Abstract base for fragments that show a paged list with pull-to-refresh. It inflates one shared
 * layout, sets itself as the listener for refresh, item clicks, scrolling and error-page clicks,
 * and starts the first load with loadData(true). Subclasses supply loadData and onItemClick. A
 * pull-to-refresh resets page to 1 and reloads. When scrolling stops near the end, page goes up by
 * one and loadData(false) runs. page, savedPosition and isLastItemVisible are shared between the
 * scroll callbacks and the load methods.
 */
package com.norrano.news.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.view.LoadView;

import java.util.List;

public abstract class BaseListFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	public Activity activity;
	
	protected HttpUtils httpUtils;
	protected LoadView loadView;
	protected View rootView;
	protected TextView notifyText;
	public View notifyView;
	public ListView listView;
	public SwipeRefreshLayout refreshLayout;
	public SimpleListAdapter<T> adapter;
	public List<T> dataList;
	/** 保存ListView当前的位置 **/
	protected int savedPosition;

	/** listView最后一项是否可见 **/
	protected boolean isLastItemVisible;
	/** 当前是第几页数据 **/
	protected int page = 1;
	/**
	 * These are the values for showStatePage's state argument; any other value skips the page
	 * switch but still shows the message banner.
	 */
	public static final int STATE_ERROR = 0;
	public static final int STATE_ERROR_MESSAGE = 1;
	public static final int STATE_LOADING = 2;
	public static final int STATE_SUCCESS = 3;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Responses are read as UTF-8, the default cache expiry is 0, and the timeout is 5*1000 =
		// 5000 ms.
		httpUtils = new HttpUtils();
		httpUtils.configResponseTextCharset("UTF-8");
		httpUtils.configDefaultHttpCacheExpiry(0);
		httpUtils.configTimeout(5*1000);
	}
	  @Override
	  public void onAttach(Activity activity) {
	    // The host must be a MainActivity, or this cast throws ClassCastException, even though the
	    // field is typed Activity.
	    this.activity = (MainActivity) activity;
	    super.onAttach(activity);
	  }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView outlives view destruction, so views, listeners and the first load are set up
		// once per fragment instance, and later calls return the same view.
		if (rootView == null) {
			// It is inflated with no parent so the same view can be returned again after
			// onDestroyView detaches it.
			rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_public_list, null);
			refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.blf_SwipeRefreshLayout); 
			listView = (ListView) rootView.findViewById(R.id.blf_ListView);
			loadView = (LoadView) rootView.findViewById(R.id.loadview);
			notifyView = (RelativeLayout) rootView.findViewById(R.id.notify_view);
			notifyText = (TextView) rootView.findViewById(R.id.notify_view_text);
			loadView.setErrorPageClickListener(this); // 设置错误页面监听事件
			// While the adapter is empty the ListView shows loadView, so loading and error pages
			// appear only when there are no items.
			listView.setEmptyView(loadView); // 当ListView数据为空时使用自定义EmptyView
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			refreshLayout.setOnRefreshListener(this);
			AppViewUtils.initSwipeRefreshLayout(getActivity(), refreshLayout, listView, false);
			setListViewOnLastItemVisibleListener();
			loadData(true);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Detaches the kept rootView from its old container, because onCreateView hands back the
		// same view and a view that still has a parent cannot be added again.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * <pre>
	 * 根据不同条件显示不同状态
	 * <pre>
	 * @param state
	 * @param msg
	 */
	public void showStatePage(int state, String msg){
		// Each case switches the load view only while dataList is null or empty, so an error or
		// loading state never covers items already listed.
		switch (state) {
		case STATE_ERROR:
			if (null == dataList || dataList.size() == 0) {
				loadView.showErrorPage();
			}
			break;
		case STATE_ERROR_MESSAGE:
			if (null == dataList || dataList.size() == 0) {
				loadView.showErrorPage(msg);
			}
			break;
		case STATE_LOADING:
			if (null == dataList || dataList.size() == 0) {
				loadView.showLoadPage();
			}
			break;
		case STATE_SUCCESS:
			if (null == dataList || dataList.size() == 0) {
				loadView.showSuccess();
			}
			break;
		}
		// The banner does not depend on state: showStatePage(STATE_SUCCESS, "10 new") shows "10
		// new" and hides it 2000 ms later. new Handler() binds to the calling thread's Looper, so
		// call this from the main thread.
		if (null != msg&& !"".equals(msg)) {
			notifyText.setText(msg);
			notifyView.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					notifyView.setVisibility(View.GONE);
				}
			}, 2000);
		}
	}

	
	/**
	 * Reloads from page 1 through onRefresh and jumps to the top. The refresh indicator is cleared
	 * after 2000 ms whatever the load's outcome.
	 */
	public void flushData(){
		if (listView != null) {
			onRefresh();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshLayout.setRefreshing(false);
				}
			}, 2000);
			listView.setSelection(0);
		}
	}

	/**
	 * Toggles position: if the list is not at the top it jumps there; if it is at the top it jumps
	 * to savedPosition, the first visible row when scrolling last came to rest.
	 */
	public void exchangeData() {
		if (listView != null) {
			if (listView.getFirstVisiblePosition() != 0) {
				listView.setSelection(0);
				return;
			} else {
				listView.setSelection(savedPosition);
				return;
			}

		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_page:
			// A retry from the error page runs only when no pull-to-refresh is in progress, so two
			// refresh loads do not overlap.
			if (!refreshLayout.isRefreshing()) {
				loadData(true);
			}
			break;
		}
	}

	/**
	 * 监听listView的滚动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a stop in scrolling records the position and may load more. The flag is cleared
		// before addMostDatas, so another stop does not load again until onScroll sets it anew.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 记录ListView滚动到的位置
			savedPosition = listView.getFirstVisiblePosition();
			// 如果最后一项可见，就加载更多
			if (isLastItemVisible) {
				if (refreshLayout.isRefreshing()) {
					return;
				}
				isLastItemVisible = false;
				addMostDatas();
			}
		}
	}

	/**
	 * <pre>
	 * 监听listView的item是否处于最后一项
	 * <pre>
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with 20 items, first visible 15 and 4 visible, 19 >= 19 is true, so the
		// flag is set once the second-to-last item is on screen. With 0 items it is always false.
		if(totalItemCount > 0 && ((firstVisibleItem + visibleItemCount) >= (totalItemCount-1))) {
			isLastItemVisible = true;
		}else{
			isLastItemVisible = false;
		}
	}
	
	/**
	 * listView最后一项可见时的监听
	 */
	public void setListViewOnLastItemVisibleListener() {
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void onRefresh() {
		// page is reset before loading so that loadData sees page 1.
		page = 1;
		loadData(true);
	}

	/**
	 * 添加更多数据,刷新数据
	 */
	public void addMostDatas(){
		// page is advanced before loadData(false) so the subclass asks for the next page; after
		// page 1 this requests page 2.
		page++;
		loadData(false);
	}
	
	/**
	 * 抽象方法加载数据
	 */
	protected abstract void loadData(boolean isRefreshLoadData);
	/**
	 * <pre>
	 * 抽象方法监听ListView的Item,每种新闻被点击之后的操作都不由同
	 * 
	 * <pre>
	 */
	@Override
	public abstract void onItemClick(AdapterView<?> view, View parent, int position, long id);
}
