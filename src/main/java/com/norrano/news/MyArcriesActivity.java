/*
 * Lists the signed-in user's forum threads page by page, with pull-to-refresh, loading more at the
 * end of the scroll, opening a thread, and an edit mode for deleting threads. All requests use one
 * no-cache HttpUtils. The first load is handled by MyArcriesListCallback, while refresh and paging
 * use MyArcriesRefreshCallback, which can read isRefresh and page. Each URL takes its user id from
 * AppApplication's current UserInfo. updateLoadingState switches between failure (1), loading (2)
 * and finished views. articles and adapter are package-visible fields that this class only reads,
 * and item clicks, edit toggling and deletion need them set.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.MyForumAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.List;

public class MyArcriesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    List<ForumEntity> articles;
    MyForumAdapter adapter;
    HttpUtils httpUtils;
    // 加载中loading
    private ImageView loadingImage;
    // 网络异常无内容时的占位图片
    private ImageView noNetImage;
    // 正在加载字样
    private TextView refreshText;
    // 加载条
    private ProgressBar loadingProgress;
    private TextView functionButton;
    /**
     * Zero-based page index put into url(); onRefresh sets it back to 0, and each scroll-triggered
     * load adds 1.
     */
    private int page;
    /**
     * Set by onScroll when the list is near its end and consumed by onScrollStateChanged.
     */
    private boolean canLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNeedBackGesture(true);
        setContentView(R.layout.activity_my_arcrices);
        httpUtils = HttpManager2.getHttpUtilsNoCache();
        initViews();
        loadMyArticles();
    }

    /**
     * 设置布局数据
     */
    private void initViews() {
        // 我的帖子
        ((TextView) findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.set_mycries));
        // 设置SwipeRefreshLayout
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        listView = (ListView) findViewById(R.id.maListView);
        // 当Listview的数据为空的时候,就显示这个控件
        View emptyView = findViewById(android.R.id.empty);
        // With no threads, tapping the empty view opens the posting screen.
        emptyView.setOnClickListener(this);
        listView.setEmptyView(emptyView);
        functionButton = (TextView) findViewById(R.id.page_head_function);
        functionButton.setOnClickListener(this);
        loadingImage = (ImageView) findViewById(R.id.detail_loading);
        noNetImage = (ImageView) findViewById(R.id.no_net_biaoqing);
        refreshText = (TextView) findViewById(R.id.detail_textview_refresh);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        noNetImage.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        refreshLayout.setOnRefreshListener(this);
        AppViewUtils.initSwipeRefreshLayout(this, refreshLayout, listView, false);
    }

    String url() {
        // %s takes the user id and %d the page number; getUserInfo() must be non-null, so a user
        // has to be signed in.
        return String.format("http://bbs.forum.example/api/2.0.3/mythread_json.php?uid=%s&page=%d&plat=android&proct=tiantiantansuo_app&apiCode=4", AppApplication.getApp().getUserInfo().getId(), page);
    }

    private void loadMyArticles() {

        // A request is sent only while articles is null, so tapping the no-network image after a
        // list has loaded sends nothing.
        if (articles == null) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url(), new MyArcriesListCallback(this));
        }
    }

    /**
     * Stored before the request goes out so the refresh callback can tell a pull-to-refresh from
     * loading another page.
     */
    boolean isRefresh;

    private void loadArticlePage(boolean isRefresh) {
        this.isRefresh = isRefresh;
        httpUtils.send(HttpRequest.HttpMethod.GET, url(), new MyArcriesRefreshCallback(this));
    }

    /**
     * 1 shows the no-network image and retry text; 2 shows the loading image and spinner; any
     * other value hides all of them, stops the refresh animation and shows the head function
     * button.
     */
    void updateLoadingState(int state) {
        if (state == 1) {
            loadingImage.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            noNetImage.setVisibility(View.VISIBLE);
            refreshText.setText(getString(R.string.detail_refresh));
            refreshText.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        } else if (state == 2) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            noNetImage.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
        } else {
            loadingImage.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            noNetImage.setVisibility(View.GONE);
            refreshText.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            functionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent detailIntent = new Intent(activity, ForumDetailActivity.class);
        // The whole entity goes as the "news" extra and its fid as "channel"; position indexes
        // articles directly.
        detailIntent.putExtra("news", articles.get(position));
        detailIntent.putExtra("channel", articles.get(position).getFid());
        startActivity(detailIntent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case android.R.id.empty:
            // 没有我的帖子时点击去发帖
            startActivity(new Intent(this, SendArticleActivity.class));
            break;
        case R.id.no_net_biaoqing:
            loadMyArticles();
            break;
        case R.id.page_head_function:
            // adapter must be set already; the flag switches edit mode and the button text, then
            // the list redraws.
            if (adapter.getIsDelete()) {
                adapter.setIsDelete(false);
                functionButton.setText(getResources().getString(R.string.save_edit));
            } else {
                adapter.setIsDelete(true);
                functionButton.setText(getResources().getString(R.string.myarcriesactivity_ok));
            }
            adapter.notifyDataSetChanged();
            break;
        case R.id.button_delete:
            // The delete button's tag must hold its row index as an Integer.
            int position = (Integer) v.getTag();
            deleteArticle(articles.get(position));
            break;
        }

    }

    private void deleteArticle(ForumEntity forumEntity) {
        String deleteUrl = String.format("http://bbs.forum.example/api/2.0.3/delthread_json.php?uid=%s&tid=%d&plat=android&proct=tiantiantansuo_app&apiCode=4", AppApplication.getApp().getUserInfo().getId(), forumEntity.getTid());
        // The entity is passed on so the callback knows which thread was deleted.
        httpUtils.send(HttpRequest.HttpMethod.GET, deleteUrl, new MyArcriesDeleteCallback(this, forumEntity));
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first; only a second press closes the screen.
        if (adapter != null && adapter.getIsDelete()) {
            adapter.setIsDelete(false);
            functionButton.setText(getResources().getString(R.string.save_edit));
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView != null && canLoadMore) {
            if (!refreshLayout.isRefreshing()) {
                // canLoadMore is cleared before page++ so a second idle event before the next
                // onScroll cannot request another page.
                canLoadMore = false;
                page++;
                loadArticlePage(false);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 items, first visible 15, 4 visible gives 19 ≥ 19, so loading is allowed when
        // the last row is at most one item away.
        if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; isRefresh true tells the callback this is a refresh.
        page = 0;
        loadArticlePage(true);
    }

}
