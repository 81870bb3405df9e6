/*
 * Drives ImageListFragment through one image-list request. onStart picks either a full loading
 * page or the top-bar progress. onFailure falls back to the offline copy or an error state.
 * onSuccess parses ImageBean and appends to or replaces imageList. Both outcomes clear the
 * fragment's requesting flag, which lets scrolling ask for another page. clearExisting is true for
 * refreshes and retries and false for next-page loads.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ImageBean;
import com.norrano.news.utils.FileUtils;

class ImageListCallback extends RequestCallBack<String> {
    final ImageListFragment listFragment;
    final boolean clearExisting;

    ImageListCallback(ImageListFragment listFragment, boolean clearExisting) {
        this.listFragment = listFragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onStart() {
        // A full-screen loading page is used only for a refresh with nothing shown yet. Otherwise
        // the list stays visible and only the top bar shows progress.
        if (clearExisting && listFragment.imageList.size() == 0) {
            listFragment.showState(2);
        } else {
            listFragment.mainActivity.refreshImage.setVisibility(View.INVISIBLE);
            listFragment.mainActivity.topProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        listFragment.requesting = false;
        // A failed next page is given back, so the next scroll asks for it again.
        if (!clearExisting) {
            listFragment.page--;
        }
        // Only an empty refresh reads the cached copy. With items on screen they stay shown (state
        // 3), and an empty next-page failure shows the network error.
        if (clearExisting && listFragment.imageList.size() == 0) {
            listFragment.loadOfflineData();
        } else if (listFragment.imageList.size() != 0) {
            listFragment.showState(3);
        } else {
            listFragment.showState(1);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> data) {
        listFragment.requesting = false;
        JsonResult jsonResult = JsonResult.parseJsonObject(data.result);
        if (jsonResult.noError()) {
            // Only page 1 or lower is cached. The key string is built the same way as in
            // loadOfflineData, so offline mode can find it.
            if (listFragment.page <= 1) {
                FileUtils.saveData("http://api.news.example/api/list" + "&appnavId+" + listFragment.navId + "&now_page=" + listFragment.page, data.result);
            }
            ImageBean bean = null;
            try {
                bean = JSONObject.parseObject(jsonResult.getData(), ImageBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing or empty list shows the no-data state and notice and leaves imageList as
            // it was.
            if (bean == null || bean.getNew_list() == null || bean.getNew_list().size() <= 0) {
                listFragment.showState(4);
                listFragment.showNotice(AppApplication.getApp().getString(R.string.forumfragment_nodate));
            } else {
                listFragment.showState(3);
                // A refresh replaces the list only once new items are in hand.
                if (clearExisting) {
                    listFragment.imageList.clear();
                }
                listFragment.imageList.addAll(bean.getNew_list());
                listFragment.adapter.notifyDataSetChanged();
            }
        } else {
            listFragment.showState(4);
            listFragment.showNotice(AppApplication.getApp().getString(R.string.forumfragment_nodate));
        }
    }
}
