/*
 * Applies a mall goods response to MallCashFragment. It toggles the given loading view while the
 * request runs and stops the swipe refresh when it ends. A parsed body with error "0" replaces the
 * goods list when clearFirst is set and appends to it otherwise, then notifies the adapter.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.bean.MallBean;
import com.norrano.news.utils.ToastUtils;

class MallListCallback extends RequestCallBack<String>
{
    final MallCashFragment fragment;
    final View loadingView;
    final boolean clearFirst;

    MallListCallback(MallCashFragment mallCashFragment, View view, boolean flag)
    {
        super();
        fragment = mallCashFragment;
        loadingView = view;
        clearFirst = flag;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        fragment.showLoadingState(false, loadingView);
        if (fragment.getActivity() != null)
        {
            ToastUtils.showText(fragment.getActivity().getResources().getString(R.string.advertorialdetailsactivity_network));
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!clearFirst)
        {
            fragment.page--;
        }
    }

    @Override
    public void onStart()
    {
        fragment.showLoadingState(true, loadingView);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        MallBean mallbean = null;
        fragment.swipeRefreshLayout.setRefreshing(false);
        // The no-data layout is hidden before parsing, so even an unusable response leaves it
        // hidden.
        fragment.hideNoDataLayout();
        try
        {
            mallbean = JSONObject.parseObject(info.result, MallBean.class);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        if (mallbean != null && mallbean.getError().equals("0"))
        {
            if (clearFirst)
            {
                fragment.goodsList.clear();
            }
            fragment.goodsList.addAll(mallbean.getGoodsList());
            fragment.adapter.notifyDataSetChanged();
        }
        else if (!clearFirst)
        {
            fragment.page--;
        }
    }
}
