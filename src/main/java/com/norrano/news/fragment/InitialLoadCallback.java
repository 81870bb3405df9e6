/*
 * Callback for a NewsListFragment's first-page request, writing straight into the fragment's
 * package-visible fields. Start switches the fragment into its loading state. Failure, an
 * unparsable body or a non-"0" error code all clear loading and show a notice with the retry
 * state. Success stores the parsed thread list, marks the threads whose ids are in the
 * viewed-threads table as read, and sends MSG_DATA_LOADED to the fragment's handler. That handler
 * then attaches the adapter and clears the loading flag.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ForumList;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class InitialLoadCallback extends RequestCallBack<String> {
    final NewsListFragment fragment;

    InitialLoadCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.setViewState(2);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The loading flag is cleared here because no handler message is sent on failure, and the
        // handler is the place that normally resets it.
        fragment.loading = false;
        fragment.showNotify(AppApplication.getApp().getString(
                R.string.advertorialdetailsactivity_network));
        fragment.setViewState(1);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ForumList newsList = null;
        try {
            // If parsing throws, newsList stays null and the code falls through to the no-data
            // branch.
            newsList = JSONObject
                    .parseObject(responseInfo.result,
                            ForumList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newsList != null && "0".equals(newsList.getError())) {
            fragment.newsList = newsList.getNewsList();
            List<String> aList = null;
            // Reads every viewed-thread id; ids are compared as strings, so each tid is turned
            // into a String with + "" before the contains check.
            String sql = "select * from " + DatabaseConfig.seeTable;
            try {
                aList = DatabaseManager.getInstance().getSeeNews(sql,
                        fragment.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (aList != null) {
                // Marks read status on the list that was just assigned, so rows render as read
                // from the first time the adapter is built.
                for (int i = 0; i < fragment.newsList.size(); i++) {
                    if (aList.contains(fragment.newsList.get(i).getTid() + "")) {
                        fragment.newsList.get(i).setReadStatus(true);
                    }
                }
            }
            // Leaves adapter creation, the content view state and the clearing of loading to the
            // handler.
            fragment.handler.obtainMessage(NewsListFragment.MSG_DATA_LOADED).sendToTarget();
        } else {
            fragment.loading = false;
            fragment.showNotify(AppApplication.getApp().getString(
                    R.string.forumfragment_nodate));
            fragment.setViewState(1);
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
