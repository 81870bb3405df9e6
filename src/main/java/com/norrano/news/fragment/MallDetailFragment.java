/*
 * Shows a pull-to-refresh, scrolling list of mall goods for category 0 and opens
 * MallDetailActivity for a tapped item. DetailRequestCallback fills goodsList, toggles the loading
 * views and steps page back when a load-more fails. A pull resets page to 0 and reloads. Stopping
 * at the bottom with no refresh running increments page and appends. When a request fails, the
 * no-network image and text both retry.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.MallDetailActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.PraiseGoodsAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

public class MallDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{

	/**
	 * These fields are package-visible, like adapter, goodsList and page, because
	 * DetailRequestCallback changes them.
	 */
	@ViewInject(R.id.fmSwipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@ViewInject(R.id.fmListView)
	private ListView listView;

	PraiseGoodsAdapter adapter;
	@ViewInject(R.id.layout_nodata)
	private RelativeLayout noDataLayout;

	/**
	 * The adapter is built on this same list. DetailRequestCallback clears it or adds to it in
	 * place, then calls notifyDataSetChanged.
	 */
	List<GoodsList> goodsList;
	/**
	 * Kept so the retry taps in onClick can show the loading views again. Pull and load-more
	 * requests pass null instead.
	 */
	private View rootView;
	/**
	 * onScroll sets this when the last or second-to-last row is visible, and onScrollStateChanged
	 * reads and clears it.
	 */
	private boolean atBottom;
	/**
	 * Zero-based page in the query. It is 0 on first load and after a pull, goes up by one per
	 * load-more, and drops back by one when a load-more fails.
	 */
	int page = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_mall, null);
		initViews(rootView);
		// The first load passes the root view, so DetailRequestCallback shows the loading and
		// no-network views for it.
		loadData(rootView, true);
		return rootView;
	}

	private void initViews(View view)
	{
		// Injection must come first, since the @ViewInject fields used below are null until it
		// runs.
		ViewUtils.inject(this, view);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		swipeRefreshLayout.setOnRefreshListener(this);
		goodsList = new ArrayList<GoodsList>();
		adapter = new PraiseGoodsAdapter(goodsList, getActivity());

		AppViewUtils.initSwipeRefreshLayout(getActivity(), swipeRefreshLayout, listView, false);
		listView.setAdapter(adapter);
	}

	//page = 0为刷新，其它为加载更多
	private void loadData(final View view, final boolean refresh)
	{

		// The query carries the current page, cat=0 and the app's version code. The callback gets
		// the view and refresh flag.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, "http://api.example/api/2.0.3/app_goods_list.php?plat=android&proct=tiantiantansuo_app&apiCode=4&page=" + page + "&cat=0&versioncode=" + AppUtils2.getVersionCode(), new DetailRequestCallback(this, view, refresh));
	}

	// |显示加载状态
	void showLoadingState(boolean isLoading, View view)
	{
		// A null view, as pull and load-more requests pass, leaves the loading views untouched.
		// Their failures then only stop the spinner.
		if (view != null)
		{
			noDataLayout.setVisibility(View.VISIBLE);
			if (isLoading)
			{
				((ProgressBar) view.findViewById(R.id.loading_progress)).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.detail_loading)).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.tv_nonet)).setVisibility(View.INVISIBLE);
				((ImageView) view.findViewById(R.id.no_net_biaoqing)).setVisibility(View.INVISIBLE);
			}
			else
			{
				((ProgressBar) view.findViewById(R.id.loading_progress)).setVisibility(View.INVISIBLE);
				((TextView) view.findViewById(R.id.detail_loading)).setVisibility(View.INVISIBLE);
				TextView tvNoNet = (TextView) view.findViewById(R.id.tv_nonet);
				tvNoNet.setVisibility(View.VISIBLE);

				// On failure this list also shows an image next to the no-network text, and taps
				// on either go to onClick.
				ImageView biaoqingNoNet = (ImageView) view.findViewById(R.id.no_net_biaoqing);
				biaoqingNoNet.setVisibility(View.VISIBLE);
				biaoqingNoNet.setOnClickListener(this);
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
		Intent intent = new Intent(getActivity(), MallDetailActivity.class);
		intent.putExtra("id", goodsList.get(position).getId());
		intent.putExtra("image", goodsList.get(position).getThumb());
		startActivity(intent);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		// Both retry targets reload with the root view and refresh set. The loading views show
		// again, and on success the list is cleared before the page is added.
		case R.id.no_net_biaoqing:
			loadData(rootView, true);
			break;
		case R.id.tv_nonet:
			loadData(rootView, true);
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
		// A pull restarts from page 0, and the refresh flag makes the callback clear the list
		// before adding.
		page = 0;
		loadData(null, true);
	}
}
