/*
 * Shows one channel's forum threads in a pull-to-refresh list and loads them page by page over
 * HTTP. The "text" and "id" arguments give the title and the id used as fid in the request URL.
 * The first load goes through InitialLoadCallback, while refresh and scroll-to-end paging go
 * through RefreshLoadCallback. Both callbacks write directly into this fragment's package-visible
 * fields (loading, newsList, adapter, refreshLayout) and call setViewState. The loading flag keeps
 * the retry tap and the end-of-list trigger from starting a second request while one is running.
 * Opening a thread records its id in the viewed-threads table, and later loads use that table to
 * mark threads as read.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.ForumDetailActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.ForumListAdapter2;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppViewUtils;

import java.util.List;

public class NewsListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Message code that InitialLoadCallback sends once newsList has been filled.
     */
    public static final int MSG_DATA_LOADED = 0;
    private static final String TAG = "NewsFragment";
    // 频道名字
    String title;
    // 频道id
    int channelId;
    // 网络获取帮助类
    HttpUtils httpUtils;
    // listview
    ListView listView;

    // 是否正在加载
    boolean loading;

    // 是否加载更多
    private boolean loadMore;

    // 加载的页数
    int page;
    // 填充器

    ForumListAdapter2 adapter;
    // 数据集合
    List<ForumEntity> newsList;
    // 加载板块
    ImageView loadingImage;
    // 无网络图片按钮
    ImageView noNetImage;
    // 无网络刷新提示
    TextView refreshText;
    private View rootView;

    /**
     * First visible row at the last moment scrolling came to rest; exchangeData jumps back to it.
     */
    int scrollPosition;
    ProgressBar progressBar;

    // MainActivity实例
    MainActivity mainActivity;
    // 下拉刷新布局
    SwipeRefreshLayout refreshLayout;

    // 消息处理器
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread whose looper this Handler was created on, and updates the list,
            // the spinner and the view state after a first load.
            switch (msg.what) {
                case MSG_DATA_LOADED:// 当收到消息后如果填充器为空，则直接设置填充器和显示标识
                    // An adapter is built only the first time; if there is still no data, the
                    // no-data state is shown instead.
                    if (adapter == null) {
                        if (newsList != null) {
                            adapter = new ForumListAdapter2(newsList,
                                    NewsListFragment.this.mainActivity);
                        } else {
                            showNotify(AppApplication.getApp().getString(
                                    R.string.forumfragment_nodate));
                            setViewState(1);
                            // This break leaves only the switch, so loading is still cleared and
                            // the spinner still stopped below.
                            break;
                        }
                    }
                    listView.setAdapter(adapter);

                    setViewState(3);
                    break;

                default:

                    break;
            }

            // Every message, including the no-data path, ends the load, which allows a retry or
            // the next page.
            loading = false;
            refreshLayout.setRefreshing(false);
            super.handleMessage(msg);
        }

    };
    RelativeLayout notifyView;
    TextView notifyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        title = data != null ? data.getString("text") : "";
        channelId = data != null ? data.getInt("id", 0) : 0;
        httpUtils = new HttpUtils();
        httpUtils.configResponseTextCharset("UTF-8");
        httpUtils.configTimeout(5000);
        // Only channel id 1 gets a cache expiry of zero on its HttpUtils instance.
        if (channelId == 1) {
            httpUtils.configCurrentHttpCacheExpiry(0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        mainActivity = (MainActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadFirstPage() {
        loading = true;
        // Requests only while no list has been loaded; once newsList is set, later calls just set
        // loading without sending anything.
        if (newsList == null) {
            String url = String.format("http://bbs.forum.example/api/2.0.3/thread_json.php?fid=%s&page=%s&plat=android&proct=tiantiantansuo_app&apiCode=4",
                    channelId, page);
            httpUtils.send(HttpRequest.HttpMethod.GET, url,
                    new InitialLoadCallback(this));
        }
    }

    /**
     * isRefresh becomes the callback's clearExisting: true replaces the list contents, false
     * appends a further page.
     */
    private void loadPage(final boolean isRefresh) {
        loading = true;
        String url = String.format("http://bbs.forum.example/api/2.0.3/thread_json.php?fid=%s&page=%s&plat=android&proct=tiantiantansuo_app&apiCode=4",
                channelId, page);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RefreshLoadCallback(this, isRefresh));
    }

    /**
     * State 1 shows the no-network image and the retry text, state 2 shows the loading indicators,
     * and any other value (3 is used) hides both for content. Each state also sets MainActivity's
     * refresh icon and top progress bar.
     */
    void setViewState(int state) {
        if (state == 1) {
            loadingImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noNetImage.setVisibility(View.VISIBLE);
            refreshText.setText(AppApplication.getApp().getString(
                    R.string.detail_refresh));
            refreshText.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
            mainActivity.refreshImage.setVisibility(View.VISIBLE);
            mainActivity.topProgress.setVisibility(View.INVISIBLE);
        } else if (state == 2) {
            loadingImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            noNetImage.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
            mainActivity.refreshImage.setVisibility(View.INVISIBLE);
            mainActivity.topProgress.setVisibility(View.VISIBLE);
        } else {
            loadingImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noNetImage.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            mainActivity.refreshImage.setVisibility(View.VISIBLE);
            mainActivity.topProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and wired only once per fragment instance; the cached root is
        // returned on later calls.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.news_fragment, null);
            refreshLayout = (SwipeRefreshLayout) rootView
                    .findViewById(R.id.swipeRefreshLayout);
            listView = (ListView) rootView.findViewById(R.id.swlistView);
            loadingImage = (ImageView) rootView.findViewById(R.id.detail_loading);
            noNetImage = (ImageView) rootView.findViewById(R.id.no_net_biaoqing);
            refreshText = (TextView) rootView
                    .findViewById(R.id.detail_textview_refresh);
            progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
            loadingImage = (ImageView) rootView.findViewById(R.id.detail_loading);
            notifyView = (RelativeLayout) rootView
                    .findViewById(R.id.notify_view);
            notifyText = (TextView) rootView
                    .findViewById(R.id.notify_view_text);

            noNetImage.setOnClickListener(this);
            listView.setOnItemClickListener(this);
            AppViewUtils.initSwipeRefreshLayout(getActivity(), refreshLayout,
                    listView, false);
            refreshLayout.setOnRefreshListener(this);
            listView.setOnScrollListener(this);
            // Starts the first-page request as soon as the views it updates have been found.
            loadFirstPage();
        }
        return rootView;
    }

    /**
     * Shows the message bar for 2000 ms, then hides it again.
     */
    void showNotify(String notifyStr) {
        notifyText.setText(notifyStr);
        notifyView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyView.setVisibility(View.GONE);
            }
        }, 2 * 1000);
    }

    private void showUpdateCount() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyText.setText(String.format(getString(R.string.ss_pattern_noupdate), // 显示数量
                        newsList.size()));
                notifyView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyView.setVisibility(View.GONE);
                    }
                }, 2 * 1000);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // After the base call, the cached rootView is removed from its parent, because
        // onCreateView returns this same view later and a view cannot be added to a second parent
        // while it is still attached.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts a page-0 refresh, forces the spinner off after 2000 ms whatever the request does, and
     * scrolls to the top. Does nothing before the view exists.
     */
    public void flushData() {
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
     * Toggles between the top and the saved position: off the top it jumps to row 0, and at the
     * top it returns to the row saved when scrolling last stopped, for example row 12.
     */
    public void exchangeData() {
        if (listView != null) {
            if (listView.getFirstVisiblePosition() != 0) {
                listView.setSelection(0);
            } else {
                listView.setSelection(scrollPosition);
            }
        }
    }

    /**
     * 接口实现在SwipeRefreshLayout.OnRefreshListener #onRefresh()
     */
    public void onRefresh() {
        // Resetting to page 0 makes the refresh fetch the first page, and loadPage(true) has it
        // replace the existing rows.
        page = 0;
        loadPage(true);
    }

    /**
     * 点击事件
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_biaoqing:
                // Ignored while a request is running, so repeated taps do not send duplicate
                // requests.
                if (!loading) {
                    loadFirstPage();
                }
                break;

            default:
                break;
        }

    }

    /**
     * 接口实现在AdapterView.OnItemClickListener #onItemClick(AdapterView, View, int, long)
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent(mainActivity, ForumDetailActivity.class);
        // Uses position - 1 because the list's first row is its own refresh header
        // (RefreshListView), not a thread.
        intent.putExtra("news", newsList.get(position - 1));
        intent.putExtra("channel", channelId);
        // Stores the thread id in the viewed-threads table, which both load callbacks read to mark
        // threads as read.
        String sql = "insert into " + DatabaseConfig.seeTable + " values('"
                + newsList.get(position - 1).getTid() + "');";
        DatabaseManager.getInstance().changeData(getActivity(), sql);
        newsList.get(position - 1).setReadStatus(true);
        // The tapped row's title is disabled at once, along with the read flag on its entity.
        TextView title = (TextView) view.findViewById(R.id.item_title);
        title.setEnabled(false);
        startActivity(intent);
        mainActivity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * 接口实现在AbsListView.OnScrollListener #onScrollStateChanged(AbsListView, int)
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when scrolling stops near the end of the list and no refresh or
        // other request is running; loadMore is cleared first so a single stop triggers only one
        // request.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && loadMore && !refreshLayout.isRefreshing() && !loading) {
            loadMore = false;
            refreshLayout.setRefreshing(true);
            // Saves the current row before paging so exchangeData can return to it.
            scrollPosition = listView.getFirstVisiblePosition();
            addMostData();

        }
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrollPosition = listView.getFirstVisiblePosition();
        }
    }

    /**
     * 加载更多数据
     */
    public void addMostData() {
        // Moves to the next page and appends its results instead of replacing the list.
        page++;
        loadPage(false);
    }

    /**
     * 接口实现在AbsListView.OnScrollListener #onScroll(AbsListView, int, int, int)
     */
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Near the end means the last visible row has reached index totalItemCount − 1. For
        // example, first 15, visible 8 and total 24 gives 23 ≥ 23, which sets loadMore.
        if (totalItemCount > 0
                && ((firstVisibleItem + visibleItemCount) >= totalItemCount - 1))
            loadMore = true;

        else
            loadMore = false;
    }

}
