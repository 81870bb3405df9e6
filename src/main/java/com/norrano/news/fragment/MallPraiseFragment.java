/*
 * Shows a pull-to-refresh, scrolling list of mall goods for category 2 and opens
 * MallPraiseActivity for a tapped item. PraiseRequestCallback fills goodsList, toggles the loading
 * views, toasts on network failure and steps page back when a load-more fails. A pull resets page
 * and reloads, and stopping at the bottom with no refresh running appends the next page.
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
import com.norrano.news.MallPraiseActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.PraiseGoodsAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

public class MallPraiseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{

	/**
	 * These fields are package-visible, like adapter, goodsList and page, because
	 * PraiseRequestCallback changes them.
	 */
	@ViewInject(R.id.fmSwipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@ViewInject(R.id.fmListView)
	private ListView listView;

	PraiseGoodsAdapter adapter;
	@ViewInject(R.id.layout_nodata)
	private RelativeLayout noDataLayout;

	/**
	 * The adapter is built on this same list. PraiseRequestCallback clears it or adds to it in
	 * place, then calls notifyDataSetChanged.
	 */
	List<GoodsList> goodsList;
	/**
	 * onScroll sets this when the last or second-to-last row is visible, and onScrollStateChanged
	 * reads and clears it.
	 */
	private boolean atBottom;
	/**
	 * Zero-based page in the query. It goes up by one per load-more and drops back by one when a
	 * load-more fails or is rejected.
	 */
	int page = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_mall, null);
		initViews(view);
		// Only this first load passes a view, so only it shows the loading and no-network views.
		loadData(view, true);
		return view;
	}

	private void initViews(View view)
	{
		// Injection must run before the listener calls, since the @ViewInject fields are null
		// until then.
		ViewUtils.inject(this, view);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(getActivity(), swipeRefreshLayout, listView, false);
		goodsList = new ArrayList<GoodsList>();
		adapter = new PraiseGoodsAdapter(goodsList, getActivity());
		listView.setAdapter(adapter);
	}

	//page = 0为刷新，其它为加载更多
	private void loadData(final View view, final boolean refresh)
	{

		// The query carries the current page and cat=2. The callback gets the view and refresh
		// flag.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, "http://api.example/api/2.0.3/app_goods_list.php?plat=android&proct=tiantiantansuo_app&apiCode=4&page=" + page + "&cat=2", new PraiseRequestCallback(this, view, refresh));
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
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes goodsList, whose item id and thumbnail go to the praise screen as "id"
		// and "image".
		Intent intent = new Intent(getActivity(), MallPraiseActivity.class);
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
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);
		// Every activity started from this fragment slides in from the right.
		getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Load-more starts only when scrolling has stopped at the bottom and no pull-refresh is
		// running.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView != null)
		{
			if (atBottom)
			{
				if (!swipeRefreshLayout.isRefreshing())
				{
					// The flag is cleared before the request, so one idle event starts one
					// request.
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
		// Example: 20 rows, first visible 15 and 4 visible gives 15 + 4 = 19 >= 19, so this counts
		// as the bottom. An empty list never does.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1)
		{
			atBottom = true;
		}
		else
		{
			atBottom = false;
		}
	}

	@Override
	public void onRefresh()
	{
		// The page is reset and the first page is requested again.
		page = 0;
		// A null view skips the loading views, and the swipe layout's own spinner marks progress.
		loadData(null, true);
	}
}
