/*
 * Shows a pull-to-refresh, scrolling list of mall goods for category 1 and opens the cash detail
 * screen for a tapped item. The fragment owns goodsList and page. Each request goes through
 * HttpManager2 with a MallListCallback that gets this fragment, a view and the refresh flag. A
 * pull resets page to 0 and reloads. Stopping at the bottom while no refresh runs increments page
 * and asks for the next one.
 */
package com.norrano.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.MallCashDetailActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.MallGoodsAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

public class MallCashFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{

	/**
	 * These fields are package-visible, like adapter, goodsList and page, so classes in this
	 * package can reach them.
	 */
	@ViewInject(R.id.fmSwipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@ViewInject(R.id.fmListView)
	private ListView listView;

	MallGoodsAdapter adapter;
	@ViewInject(R.id.layout_nodata)
	private RelativeLayout noDataLayout;

	/**
	 * The adapter is built on this same list, so it must be changed in place and followed by
	 * notifyDataSetChanged.
	 */
	List<GoodsList> goodsList;
	/**
	 * onScroll sets this when the last or second-to-last row is visible, and onScrollStateChanged
	 * reads and clears it.
	 */
	private boolean atBottom;
	/**
	 * Zero-based page number sent in the query. It is 0 on the first load and after a pull, and
	 * goes up by one per load-more.
	 */
	int page = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_mall, null);
		initViews(view);
		// Only the first load passes the real view, so only it shows the loading views. Pull and
		// load-more requests pass null.
		loadData(view, true);
		return view;
	}

	private void initViews(View view)
	{
		// Injection must run before the listener calls below, since the @ViewInject fields stay
		// null until then.
		ViewUtils.inject(this, view);
		swipeRefreshLayout.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		AppViewUtils.initSwipeRefreshLayout(getActivity(), swipeRefreshLayout, listView, true);
		goodsList = new ArrayList<GoodsList>();
		adapter = new MallGoodsAdapter(goodsList, getActivity());
		listView.setAdapter(adapter);
	}

	//page = 0为刷新，其它为加载更多
	private void loadData(final View view, final boolean refresh)
	{

		// The query carries the current page and cat=1. The callback gets the view and refresh
		// flag so it can pick loading views and replace or append.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, "http://api.example/api/2.0.3/app_goods_list.php?plat=android&proct=tiantiantansuo_app&apiCode=4&page=" + page + "&cat=1", new MallListCallback(this, view, refresh));
	}

	// |显示加载状态
	void showLoadingState(boolean isLoading, View view)
	{
		// A null view, as pull and load-more requests pass, leaves every loading view untouched.
		if (view != null)
		{
			noDataLayout.setVisibility(View.VISIBLE);
			if (isLoading)
			{
				((ProgressBar) view.findViewById(R.id.loading_progress)).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.detail_loading)).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.tv_nonet)).setVisibility(View.INVISIBLE);
			}
			else
			{
				((ProgressBar) view.findViewById(R.id.loading_progress)).setVisibility(View.INVISIBLE);
				((TextView) view.findViewById(R.id.detail_loading)).setVisibility(View.INVISIBLE);
				TextView tvNoNet = (TextView) view.findViewById(R.id.tv_nonet);
				tvNoNet.setVisibility(View.VISIBLE);

				// Taps on the no-network text reach onClick below.
				tvNoNet.setOnClickListener(this);
			}
		}
	}

	final void hideNoDataLayout()
	{
		noDataLayout.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(getActivity(), MallCashDetailActivity.class);
		intent.putExtra("id", goodsList.get(position).getId());
		intent.putExtra("image", goodsList.get(position).getThumb());
		startActivity(intent);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_nonet:
			break;

		default:
			break;
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);
		// Every activity started from this fragment, the detail screen included, slides in from
		// the right.
		getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onRefresh()
	{
		page = 0;
		loadData(null, true);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Load-more starts only when scrolling has stopped at the bottom and no pull-refresh is
		// running, so the two are not started together.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView != null)
		{
			if (atBottom)
			{
				if (!swipeRefreshLayout.isRefreshing())
				{
					// The flag is cleared before the request, so this idle event starts one
					// request. A later onScroll at the bottom sets it again.
					atBottom = false;
					page++;
					loadData(null, false);
				}
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Example: 20 rows, first visible 15 and 4 visible gives 15 + 4 = 19 >= 19, so the bottom
		// counts as reached one row early. An empty list never sets the flag.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1)
		{
			atBottom = true;
		}
		else
		{
			atBottom = false;
		}
	}
}
