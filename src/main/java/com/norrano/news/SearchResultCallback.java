/*
 * Runs a news search for SearchActivity, and onStart shows the search progress. onSuccess parses
 * the body through JsonResult into a NewsList and replaces the activity's newsList with the
 * results, then shows the result layout. If the list is empty or missing, it shows a no-results
 * toast and the hot tags. A failure shows a network toast and the hot tags, and every path ends by
 * handling the progress dialog.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.NewsList;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ToastUtils;

class SearchResultCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchResultCallback(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        ToastUtils.showText(this.activity.getResources().getString(R.string.advertorialdetailsactivity_network));
        // The dialog is dismissed only while the activity is still running; otherwise only the
        // reference is dropped.
        if (this.activity.progressDialog != null && !this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
        }
        else {
            this.activity.progressDialog = null;
        }
        this.activity.showHotLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showSearchProgress();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        final NewsList parseJsonObject = NewsList.parseJsonObject(JsonResult.parseJsonObject((String)responseInfo.result));
        LogUtils.log("list===" + parseJsonObject);
        // The list is cleared before the checks, so an empty or failed parse leaves no old results
        // behind.
        this.activity.newsList.clear();
        if (parseJsonObject != null && parseJsonObject.getNewsList() != null) {
            if (parseJsonObject.getNewsList().size() == 0) {
                ToastUtils.showText(this.activity.getResources().getString(R.string.searchactivity_noss));
                this.activity.showHotLayout();
            }
            else {
                this.activity.newsList.addAll(parseJsonObject.getNewsList());
                this.activity.newsListAdapter.notifyDataSetChanged();
                this.activity.showResultLayout();
            }
        }
        else {
            this.activity.showHotLayout();
            ToastUtils.showText(this.activity.getResources().getString(R.string.searchactivity_noss));
        }
        if (this.activity.progressDialog != null && !this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
            return;
        }
        this.activity.progressDialog = null;
    }
}
