/*
 * Callback for refresh and paging requests from a NewsListFragment, which updates that fragment's
 * fields in place. On start and on failure it toggles only MainActivity's top indicators, so the
 * rows already shown stay visible. A successful, non-empty page either replaces the existing rows
 * (refresh) or is appended to them (paging), after its threads are marked read against the
 * viewed-threads table. The adapter is then created or notified. The final view state depends only
 * on whether the fragment's list holds any rows once the response is handled.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ForumList;
import com.norrano.news.adapter.ForumListAdapter2;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class RefreshLoadCallback extends RequestCallBack<String> {
    final NewsListFragment fragment;
    /**
     * True for pull-to-refresh (page 0), false for loading the next page.
     */
    final boolean clearExisting;

    RefreshLoadCallback(NewsListFragment fragment, boolean clearExisting) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onStart() {
        fragment.mainActivity.refreshImage.setVisibility(View.INVISIBLE);
        fragment.mainActivity.topProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Clears loading so that retrying or scrolling can start a new request.
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
        fragment.showNotify(AppApplication.getApp().getString(
                R.string.advertorialdetailsactivity_network));
        fragment.mainActivity.refreshImage.setVisibility(View.VISIBLE);
        fragment.mainActivity.topProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.loading = false;
        ForumList list = null;
        try {
            list = JSONObject
                    .parseObject(responseInfo.result,
                            ForumList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Accepts only a parsed body with error code "0" and at least one thread; anything else
        // shows the no-data notice and leaves the current rows untouched.
        if (list != null && "0".equals(list.getError())
                && list.getNewsList() != null
                && !(list.getNewsList().size() == 0)) {
            // With no list yet, the received list becomes the fragment's list directly.
            if (fragment.newsList == null) {
                fragment.newsList = list.getNewsList();
            } else {
                // The list is cleared and refilled in place, so an adapter built on this same list
                // object still sees the new rows.
                if (clearExisting) {
                    fragment.newsList.clear();
                }
                List<String> aList = null;
                String sql = "select * from " + DatabaseConfig.seeTable;
                try {
                    aList = DatabaseManager.getInstance().getSeeNews(sql,
                            fragment.getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (aList != null) {
                    // Thread ids are compared as strings against the viewed-thread ids before the
                    // new rows are merged in.
                    for (int i = 0; i < list.getNewsList().size(); i++) {
                        if (aList.contains(list.getNewsList().get(i).getTid()
                                + "")) {
                            list.getNewsList().get(i).setReadStatus(true);
                        }
                    }

                }
                fragment.newsList.addAll(list.getNewsList());
            }
            // The adapter is built the first time data arrives; later responses only notify it
            // that the shared list has changed.
            if (fragment.adapter == null) {
                fragment.adapter = new ForumListAdapter2(fragment.newsList,
                        fragment.mainActivity);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.refreshLayout.setRefreshing(false);
        } else {
            fragment.showNotify(AppApplication.getApp().getString(
                    R.string.forumfragment_nodate));
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.refreshLayout.setRefreshing(false);
        // A list with rows shows content (state 3), even after a failed or empty page; an empty or
        // missing list shows the retry state (1).
        if (fragment.newsList != null && fragment.newsList.size() != 0) {
            fragment.setViewState(3);
        } else {
            fragment.setViewState(1);
        }
    }
}
