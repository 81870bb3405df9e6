/*
 * Shows a list of advertorial items with pull-to-refresh and load-more on scroll. onCreateView
 * injects views, attaches the adapter and starts the first GET. AdvertorialCallback receives the
 * response. onScroll decides whether the bottom of the list has been reached, and
 * onScrollStateChanged acts on that once scrolling stops. Tapping a row opens
 * AdvertorialDetailsActivity with that item's id, using a slide transition.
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
import com.norrano.news.AdvertorialDetailsActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.AdvertorialListAdapter;
import com.norrano.news.bean.AdvertorialList;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

public class AdvertorialFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.fmListView)
    private ListView listView;
    @ViewInject(R.id.fmSwipeRefreshLayout)
            SwipeRefreshLayout refreshLayout;
    List<AdvertorialList> items;
    AdvertorialListAdapter adapter;
    /**
     * page is zero-based. onRefresh sets it back to 0, and each load-more adds one.
     */
    int page = 0;
    /**
     * onScroll sets this flag and onScrollStateChanged consumes it, so a load-more starts only
     * after scrolling has come to rest near the end.
     */
    private boolean canLoadMore;
    @ViewInject(value = R.id.layout_nodata)
    private RelativeLayout noDataLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, null);
        initViews(view);
        // Only the first load passes the root view. Refresh and load-more pass null, so anything
        // the callback does with the view is limited to this initial request.
        loadGoods(view,true);
        return view;
    }
    private void initViews(View view){
        // Injection must run first, because listView, refreshLayout and noDataLayout stay null
        // until ViewUtils fills the @ViewInject fields.
        ViewUtils.inject(this, view);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        refreshLayout.setOnRefreshListener(this);
        //初始化refreshLayout样式
        AppViewUtils.initSwipeRefreshLayout(getActivity(), refreshLayout, listView, false);
        // items is the list given to the adapter, and onItemClick reads rows back from this same
        // field.
        items = new ArrayList<>();
        adapter = new AdvertorialListAdapter(items, getActivity());
        listView.setAdapter(adapter);
    }
    private void loadGoods(View v, final boolean refresh) {
        HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, "http://api.newsapp.example/api/app/goods_rw.php?page=" + page,
                new AdvertorialCallback(this, v, refresh));
    }
    /**
     * Does nothing when v is null. While loading it shows the progress bar and the loading text.
     * Otherwise it hides both, shows tv_nonet and makes this fragment its click listener. In both
     * cases the no-data layout is made visible.
     */
    void setLoadingState(boolean loading, View v) {
        if (v != null) {
            noDataLayout.setVisibility(View.VISIBLE);
            if (loading) {
                ((ProgressBar) v.findViewById(R.id.loading_progress)).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.detail_loading)).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_nonet)).setVisibility(View.INVISIBLE);
            } else {
                ((ProgressBar) v.findViewById(R.id.loading_progress)).setVisibility(View.INVISIBLE);
                ((TextView) v.findViewById(R.id.detail_loading)).setVisibility(View.INVISIBLE);
                ((TextView) v.findViewById(R.id.tv_nonet)).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_nonet)).setOnClickListener(this);
            }
        }
    }
    /**
     * Package-private, so other classes in this package can remove the placeholder once data
     * arrives.
     */
    final void hideNoData() {
        noDataLayout.setVisibility(View.GONE);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getActivity(), AdvertorialDetailsActivity.class);
        intent.putExtra("id",items.get(position).getId());
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_nonet:
                break;
            default:
                break;
        }
    }
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Because this override wraps every startActivity from the fragment, each screen it opens
        // slides in from the right.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    @Override
    public void onRefresh() {
        // Resetting page before the request makes the refresh start again from the first page.
        page = 0;
        loadGoods(null, true);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Load-more is skipped while a pull-to-refresh is running, so the two requests cannot
            // overlap.
            if (listView != null && canLoadMore && !refreshLayout.isRefreshing()) {
                // The flag is cleared before the request, so another idle event does not start a
                // second load until onScroll sets it again.
                canLoadMore = false;
                page++;
                loadGoods(null,false);
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The flag is set when the last visible row reaches the second-to-last index or beyond.
        // For example, first 10 plus visible 8 gives 18, which is at least 19 minus 1, so it is
        // true. An empty list never sets it.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
    }
}
