/*
 * Shows a paged, pull-to-refresh list of a user's follows or fans, fetched as JSON over HTTP.
 * getRequestParams reads userId, myUserId and the follow/fans mode on every request, so callers
 * set these first. initData and taps on the error page send a request without a page. A pull
 * refresh and reaching the bottom at rest both go through refreshData, which tells its callback
 * whether the list starts over. The callback classes receive this view, and the package-visible
 * extractList and parseData turn a response body into FollowerInfo rows.
 */
package com.norrano.news.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.norrano.news.R;
import com.norrano.news.adapter.FollowerAdapter;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注、粉丝列表（自我管理）
 */
public class FollowersView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
    private static final String TAG = "FollowersView";
    private static final boolean D = false;
    FollowerAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    /**
     * Toggled only through setLoadingVisible and showErrorPage.
     */
    private View loadingPage;
    private View errorPage;
    private String userId;//查看数据内容的用户ID
    private String myUserId;//发起请求的用户ID
    /**
     * 查询关注，false表示查询粉丝
     */
    private boolean queryFollow = true;
    private TextView emptyText;
    private boolean reachedBottom; // 是否到底部了

    public FollowersView(Context context) {
        super(context);
        initView(context);
    }

    public FollowersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FollowersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates pull_refresh_view into this view and wires the list, empty text, scroll and refresh
     * listeners. The context is cast to Activity, so using any other context throws
     * ClassCastException.
     */
    private void initView(Context context) {
        View convertView = inflate(context, R.layout.pull_refresh_view, this);
        swipeRefreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.swipeRefreshLayout);

        listView = (ListView) convertView.findViewById(R.id.listview);
        adapter = new FollowerAdapter(context);
        emptyText = (TextView) convertView.findViewById(R.id.emptyview);
        // The list shows the empty text whenever the adapter has no rows.
        listView.setEmptyView(emptyText);
        listView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        AppViewUtils.initSwipeRefreshLayout((Activity) context, swipeRefreshLayout, listView, false);
        listView.setAdapter(adapter);
        loadingPage = findViewById(R.id.loading_page);
        errorPage = findViewById(R.id.error_page);
        errorPage.setOnClickListener(this);
    }

    /**
     * 设置用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
        adapter.setMyUserId(myUserId);
    }

    /**
     * 设置是否查询关注,false表示查询粉丝
     */
    public void setIsQueryFollow(boolean queryFollow) {
        this.queryFollow = queryFollow;
    }

    /**
     * Replaces the adapter's rows and redraws at once.
     */
    public void setData(List<FollowerAdapter.FollowerInfo> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public List<FollowerAdapter.FollowerInfo> getData() {
        return adapter.getData();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    public void setEmptyPageText(String text) {
        emptyText.setText(text);

    }

    void setLoadingVisible(boolean visible) {
        loadingPage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showErrorPage(boolean visible) {
        errorPage.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A tap on the error page retries with the same request as initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_page:
                initData();
                break;
        }
    }

    /**
     * Sends the base parameters with no page number; FollowersViewCallback handles the reply.
     */
    public void initData() {
        RequestParams requestParams = getRequestParams();
        HttpManager2.getInstance().postAsync("http://api.newsapp.example/api/app/follow_data.php?plat=android&proct=tiantiantansuo_app&apiCode=4", requestParams, new FollowersViewCallback(this));
    }

    /**
     * Only read in this class, to ask for page + 1; refreshData's parameter shadows it, so nothing
     * here changes it.
     */
    int page = 1;// 当前页码

    /**
     * Page 0 means a fresh load: page 1 is requested with clean = true, and any other number is
     * sent as it is with clean = false. E.g. refreshData(0) posts page=1 with clean true, while
     * refreshData(3) posts page=3 with clean false.
     */
    public void refreshData(int page) {
        boolean clean = true;
        RequestParams requestParams = getRequestParams();
        if (page == 0) {
            page = 1;
        } else {
            clean = false;
        }
        requestParams.addBodyParameter("page", page + "");
        HttpManager2.getInstance().postAsync("http://api.newsapp.example/api/app/follow_data.php?plat=android&proct=tiantiantansuo_app&apiCode=4", requestParams, new FollowersRefreshCallback(FollowersView.this, clean));
    }

    /**
     * 返回请求参数 RequestParams
     */
    private RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        // Built fresh for each request, so changes to the mode or IDs take effect on the next
        // call.
        requestParams.addBodyParameter("act", queryFollow ? "getFollow" : "getFans");
        requestParams.addBodyParameter("from_uid", myUserId);
        requestParams.addBodyParameter("to_uid", userId);
        return requestParams;
    }

    /**
     * 从字符串中解析出关注或粉丝列表的JSONArray
     */
    JSONArray extractList(String dataString) {
        JSONArray array = null;

        if (!TextUtils.isEmpty(dataString)) {
            try {
                JSONObject jo = new JSONObject(dataString);
                if (jo.getInt("error") == 0) {
                    array = jo.getJSONArray(queryFollow ? "followList" : "fansList");
                }
            } catch (JSONException e) {
            }
        }
        return array;
    }

    /**
     * A null array gives null, and a JSONException while reading gives null. Entries lacking any
     * of the five keys are skipped, so the list may be shorter than the array or empty; a
     * non-numeric followStatus becomes 0 through optInt.
     */
    public static List<FollowerAdapter.FollowerInfo> parseData(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<FollowerAdapter.FollowerInfo> dataList = null;
        try {
            dataList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = (JSONObject) array.get(i);
                if (jo != null && jo.has("userId") && jo.has("nickName") && jo.has("fans") && jo.has("headIconUrl") && jo.has("followStatus")) {
                    FollowerAdapter.FollowerInfo followersInfo = new FollowerAdapter.FollowerInfo();
                    followersInfo.userId = jo.optString("userId");
                    followersInfo.nickname = jo.optString("nickName");
                    followersInfo.followerCount = jo.optString("fans");
                    followersInfo.avatarUrl = jo.optString("headIconUrl");
                    followersInfo.relation = jo.optInt("followStatus");
                    dataList.add(followersInfo);
                }
            }
        } catch (JSONException e) {
            dataList = null;
        }
        return dataList;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (listView != null && reachedBottom && !swipeRefreshLayout.isRefreshing()) {
                reachedBottom = false;// 先设置为false
                refreshData(page + 1);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
            reachedBottom = true;
        } else {
            reachedBottom = false;
        }
    }

    @Override
    public void onRefresh() {
        refreshData(0);
    }


}
