/*
 * Shows a post's comment list with hot comments first, loading it the first time the page becomes
 * visible and fetching more pages when the user scrolls to the end. The first request goes through
 * loadComments and CommentListCallback, which builds the adapter. Pull-to-refresh and later pages
 * go through refreshComments and CommentRefreshCallback2, which edit the same comments list in
 * place. Both callbacks write straight into this fragment's package-visible fields, and page,
 * loaded and loadingMore are the state that orders these calls.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.norrano.news.R;
import com.norrano.news.adapter.CommentAdapter3;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子评论
 */
public class CommentFragment2 extends Fragment implements OnRefreshListener,
        OnClickListener, OnScrollListener {

    /**
     * Set in onAttach; it is the adapter's context and is cast to UiCallback for its handler, so
     * the host activity must implement UiCallback.
     */
    Activity activity;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    LoadView loadView;

    /**
     * Backs the adapter: the first hotCount entries are hot comments and the rest are regular
     * comments in page order. The callbacks change it directly.
     */
    List<Comment> comments;
    CommentAdapter3 adapter;
    private HttpUtils httpUtils;

    /**
     * Server page to request next; reset to 1 on refresh or on an error-page retry, and raised by
     * one for each scroll-triggered load.
     */
    private int page = 1;

    private ForumEntity forum;
    /**
     * Set by onScroll while the end of the list is in view, and used once by onScrollStateChanged
     * when scrolling stops.
     */
    private boolean loadingMore;
    /**
     * Set by CommentListCallback on any successful response, even one that fails to parse; it
     * blocks a second initial load and enables addComment.
     */
    boolean loaded;
    private boolean loadStarted;

    public boolean scrollAfterLoad;//加载完成后直接定位到最新评论

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // With loadStarted, only the first visible hint starts the initial request, even while
            // that request is still running.
            if (loaded || loadStarted) return;
            loadStarted = true;
            //从Activity中取得新闻对象
            forum = (ForumEntity) activity.getIntent().getSerializableExtra("news");
            loadComments();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Inserts a newly posted comment without refetching, and does nothing until the first load has
     * returned. Without an adapter the comment goes to the top. Otherwise it goes right after the
     * hot block: with hotCount 3 it lands at index 3 and the list scrolls there.
     */
    public void addComment(Comment comment) {
        if (loaded) {
            if (comments == null)
                comments = new ArrayList<>();
            if (adapter == null) {
                comments.add(0, comment);
                adapter = new CommentAdapter3(comments, activity, ((UiCallback) activity).getHandler());
                listView.setAdapter(adapter);
            } else {
                comments.add(adapter.hotCount, comment);
                adapter.notifyDataSetChanged();
                listView.setSelection(adapter.hotCount);
            }
        }
    }

    private void loadComments() {//加载评论
        // The client is created once and reused; refreshComments depends on it already existing.
        if (httpUtils == null)
            httpUtils = HttpManager2.getHttpUtilsNoCache();
        httpUtils.send(
                HttpMethod.GET,
                String.format("http://bbs.forum.example/api/2.0.3/feedback.php?tid=%d&page=%d&plat=android&proct=tiantiantansuo_app&apiCode=4",
                        forum.getTid(), page),
                new CommentListCallback(this)
        );
    }

    /**
     * Same request as loadComments but handled by CommentRefreshCallback2, which needs the adapter
     * from the first load; refresh true replaces the list, false appends the next page.
     */
    private void refreshComments(boolean refresh) {//刷新评论
        httpUtils.send(
                HttpMethod.GET,
                String.format("http://bbs.forum.example/api/2.0.3/feedback.php?tid=%d&page=%d&plat=android&proct=tiantiantansuo_app&apiCode=4",
                        forum.getTid(), page),//tid页面贴子的ID
                new CommentRefreshCallback2(this, refresh)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle arg0) {//创建
        comments = new ArrayList<>();
        super.onCreate(arg0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_now_comment, null);
        TextView empty = (TextView) view.findViewById(R.id.emptyView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.comment_swipeRefreshLayout);
        listView = (ListView) view.findViewById(R.id.comment_listView);
        loadView = (LoadView) view.findViewById(R.id.comment_no_netview);
        listView.setEmptyView(empty);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(this);

        loadView.setErrorPageClickListener(this);
        AppViewUtils.initSwipeRefreshLayout(activity, refreshLayout, listView, false);
        return view;
    }

    public void scrollToTop() {
        if (listView != null)
            listView.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A retry from the error page starts over at page 1 and goes through the full-page
            // loading path.
            case R.id.no_net_biaoqing://点击错误页重新加载
                page = 1;
                loadComments();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always fetches page 1 and replaces the list.
        page = 1;
        refreshComments(true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {//滑动停止
            // A page is requested only once scrolling stops, and not while the refresh spinner is
            // showing.
            if (listView != null && loadingMore
                    && !refreshLayout.isRefreshing()) {
                // The flag is cleared first, so one idle event starts at most one page request.
                loadingMore = false;
                page++;
                refreshComments(false);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // True when the last visible row reaches the second-to-last item: total 20, first 12 and
        // visible 7 give 19 >= 19. An empty list never triggers paging.
        if (totalItemCount > 0 &&
                firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            loadingMore = true;
        } else {
            loadingMore = false;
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
    public void onDestroy() {
        // The adapter exists only after the first successful load, hence the null check.
        if (adapter != null)
            adapter.closeCommentDialog();
        super.onDestroy();
    }
}
