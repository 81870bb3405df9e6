/*
 * Handles one goods-list request for MallDetailFragment and shows the loading views when the
 * request starts. On success it parses the JSON into a MallBean, then replaces the fragment's list
 * on refresh or appends to it on load-more. On a failed or rejected reply it shows the no-network
 * views and, for load-more, steps the page back.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.MallBean;

class DetailRequestCallback extends RequestCallBack<String>
{
	DetailRequestCallback(MallDetailFragment f, View rootView, boolean refresh)
	{
		owner = f;
		this.rootView = rootView;
		this.refresh = refresh;
	}

	final MallDetailFragment owner;
	final View rootView;
	final boolean refresh;

	@Override
	public void onStart()
	{
		owner.showLoadingState(true, rootView);
	}

	@Override
	public void onFailure(HttpException arg0, String arg1)
	{
		owner.showLoadingState(false, rootView);
		owner.swipeRefreshLayout.setRefreshing(false);
		// A failed load-more gives its page back, so the next one asks for it again.
		if (!refresh)
		{
			owner.page--;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0)
	{

		owner.swipeRefreshLayout.setRefreshing(false);
		owner.hideNoDataLayout();

		MallBean bean = null;
		try
		{
			bean = JSONObject.parseObject(arg0.result, MallBean.class);
		}
		catch (Exception e)
		{
			bean = null;
			e.printStackTrace();

		}
		// A reply counts only when it parsed and its error field equals "0". A parse exception
		// leaves bean null and falls to the else branch.
		if (bean != null && bean.getError().equals("0"))
		{
			if (refresh)
			{
				owner.goodsList.clear();
			}
			owner.goodsList.addAll(bean.getGoodsList());
			owner.adapter.notifyDataSetChanged();

		}
		else
		{
			owner.showLoadingState(false, rootView);
			if (!refresh)
			{
				owner.page--;
			}
		}
	}

}
