/*
 * Handles one goods-list request for MallPraiseFragment. Start shows the loading views, and
 * failure shows the no-network views plus a network toast. Success parses the reply into a
 * MallBean and either replaces the list on refresh or appends on load-more, then notifies the
 * adapter. Failed or rejected load-mores step the fragment's page back.
 */
package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.MallBean;
import com.norrano.news.utils.ToastUtils;

class PraiseRequestCallback extends RequestCallBack<String>
{
	PraiseRequestCallback(MallPraiseFragment f, View rootView, boolean refresh)
	{
		owner = f;
		this.rootView = rootView;
		this.refresh = refresh;
	}

	final MallPraiseFragment owner;
	final View rootView;
	final boolean refresh;

	@Override
	public void onStart()
	{
		// With a null view, as pull and load-more requests pass, this shows nothing.
		owner.showLoadingState(true, rootView);
	}

	@Override
	public void onFailure(HttpException arg0, String arg1)
	{
		owner.showLoadingState(false, rootView);
		// The toast appears even when no view was passed, so pull and load-more failures are still
		// reported.
		ToastUtils.showText(AppApplication.getApp().getString(R.string.advertorialdetailsactivity_network));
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
		// The no-data layout is hidden before parsing. A rejected reply then leaves it hidden and
		// only steps the page back for a load-more.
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
		// leaves bean null.
		if (bean != null && bean.getError().equals("0"))
		{
			if (refresh)
			{
				owner.goodsList.clear();
			}
			owner.goodsList.addAll(bean.getGoodsList());
			owner.adapter.notifyDataSetChanged();

		}
		else if (!refresh)
		{
			// A rejected load-more gives its page back, as a failed one does, so the next scroll
			// asks for the same page.
			owner.page--;
		}
	}

}
