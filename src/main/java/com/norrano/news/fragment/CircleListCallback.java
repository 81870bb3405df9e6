/*
 * Applies the response to CircleListFragment's circle request. It switches the host activity's top
 * bar between a progress indicator and the refresh image, and shows state pages for loading,
 * failure and empty results. On success the body is parsed into a CircleList. A non-null list with
 * error "0" is appended to the fragment's dataList, which is cleared first on a refresh. The
 * adapter is created on the first success and only notified after that.
 */
package com.norrano.news.fragment;

import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.ForumChannelAdapter;
import com.norrano.news.bean.CircleList;

import java.util.ArrayList;

class CircleListCallback extends RequestCallBack<String>
{
    final CircleListFragment fragment;
    /**
     * True for a pull-to-refresh, so existing rows are replaced instead of extended.
     */
    final boolean refresh;

    CircleListCallback(CircleListFragment circlelistfragment, boolean flag)
    {
        super();
        fragment = circlelistfragment;
        refresh = flag;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        fragment.showStatePage(0, "没有可用网络");
        fragment.refreshLayout.setRefreshing(false);
        fragment.mainActivity.refreshImage.setVisibility(View.VISIBLE);
        fragment.mainActivity.topProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart()
    {
        fragment.showStatePage(2, null);
        fragment.mainActivity.refreshImage.setVisibility(View.INVISIBLE);
        fragment.mainActivity.topProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        CircleList circlelist;
        try
        {
            // A malformed body makes the parse throw. The catch turns it into null, which leads to
            // the parse-error page below.
            circlelist = JSONObject.parseObject(info.result, CircleList.class);
        }
        catch (Exception exception)
        {
            circlelist = null;
            exception.printStackTrace();
        }
        fragment.mainActivity.refreshImage.setVisibility(View.VISIBLE);
        fragment.mainActivity.topProgress.setVisibility(View.INVISIBLE);
        if (circlelist == null)
        {
            fragment.showStatePage(1, "数据解析错误");
        }
        else
        if (circlelist.getList() != null && "0".equals(circlelist.getError()))
        {
            if (fragment.dataList == null)
            {
                fragment.dataList = new ArrayList<>();
            }
            if (refresh)
            {
                fragment.dataList.clear();
            }            
            fragment.dataList.addAll(circlelist.getList());
            // The static field now refers to the same list object as dataList, so later changes to
            // dataList show through it.
            CircleListFragment.circleItems = fragment.dataList;
            if (fragment.adapter == null)
            {
                fragment.adapter = new ForumChannelAdapter(fragment.dataList, fragment.activity);
                fragment.listView.setAdapter(fragment.adapter);
            }
            else
            {
                fragment.adapter.notifyDataSetChanged();
            }            
        }
        else
        if (fragment.dataList == null || fragment.dataList.size() == 0)
        {
            fragment.showStatePage(1, "没有任何圈子");
        }
        else
        {
            fragment.showStatePage(1, "已经没有数据了");
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}
