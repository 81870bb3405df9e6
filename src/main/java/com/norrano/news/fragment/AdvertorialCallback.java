/*
 * Handles an advertorial list request for AdvertorialFragment. It shows the loading state when the
 * request starts. A failure clears that state and shows a network toast. A success parses the body
 * into AdvertorialBean and adds its list to the fragment's items. clearExisting is true for a
 * refresh, whose items replace the old ones; false means a load-more, which appends.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.bean.AdvertorialBean;
import com.norrano.news.utils.ToastUtils;

class AdvertorialCallback extends RequestCallBack<String> {
    final AdvertorialFragment fragment;
    final View loadingView;
    final boolean clearExisting;

    AdvertorialCallback(AdvertorialFragment fragment1, View view, boolean flag) {
        fragment = fragment1;
        loadingView = view;
        clearExisting = flag;
    }

    @Override
    public void onStart() {
        fragment.setLoadingState(true, loadingView);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.setLoadingState(false, loadingView);
        // The fragment may be detached by the time the response arrives, so the toast needs a live
        // activity.
        if (fragment.getActivity() != null) {
            ToastUtils.showText(fragment.getActivity().getResources().getString(R.string.advertorialdetailsactivity_network));
        }
        fragment.refreshLayout.setRefreshing(false);
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!clearExisting) {
            fragment.page--;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.refreshLayout.setRefreshing(false);
        // The no-data layout is hidden on every response, including pull-to-refresh.
        fragment.hideNoData();
        AdvertorialBean bean = null;
        try {
            bean = JSONObject.parseObject(responseInfo.result, AdvertorialBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success needs a parsed bean whose error field is "0". A parse exception leaves bean null
        // and also ends here.
        if (bean == null || !bean.getError().equals("0")) {
            if (!clearExisting) {
                fragment.page--;
            }
            return;
        } else {
            if (clearExisting) {
                // Old items are cleared only after a good response, so a failed refresh leaves the
                // current list on screen.
                fragment.items.clear();
            }
            fragment.items.addAll(bean.getList());
            fragment.adapter.notifyDataSetChanged();
            return;
        }
    }
}
