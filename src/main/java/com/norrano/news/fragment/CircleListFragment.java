/*
 * Lists forum circles on a BaseListFragment and opens CircleActivity for a tapped circle. Each
 * load is a POST whose response CircleListCallback applies. The host must be a MainActivity,
 * because onAttach casts to it and the callback reads its top-bar views. A refresh resets the page
 * to 1 and reloads with rows replaced.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.CircleActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.base.BaseListFragment;
import com.norrano.news.bean.ForumChanmelItem;

import java.util.List;

public class CircleListFragment extends BaseListFragment<ForumChanmelItem>
{
	/**
	 * Static, so it is shared by every instance and outlives this fragment. CircleListCallback
	 * points it at the current dataList.
	 */
	public static List<ForumChanmelItem>	circleItems;
	MainActivity								mainActivity;

	@Override
	public void onAttach(Activity activity)
	{
		this.mainActivity = ((MainActivity) activity);
		super.onAttach(activity);
	}

	@Override
	protected void loadData(boolean isRefresh)
	{
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://bbs.forum.example/api/quanzi/boardCount.php?plat=android&proct=tiantiantansuo_app&apiCode=4", new CircleListCallback(this, isRefresh));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Scroll state 0 is the idle state, so the first visible position is saved only once
		// scrolling stops.
		if (scrollState == 0)
			this.savedPosition = this.listView.getFirstVisiblePosition();
	}

	@Override
	public void onRefresh()
	{
		this.page = 1;
		loadData(true);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if ((this.dataList != null) && (this.dataList.size() != 0) && (this.activity != null))
		{
			ForumChanmelItem clickedItem;
			try
			{
				// An out-of-range index falls into the catch and shows the tip.
				clickedItem = this.dataList.get(position);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				clickedItem = null;
			}
			// A failed lookup shows a notice that HideLoadRunnable hides again after 2000 ms.
			if (clickedItem == null)
			{
				this.notifyText.setText("数据异常,暂时无法打开");
				this.notifyView.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new HideLoadRunnable(this), 2000L);
			}
			else
			{
				Intent intent = new Intent(this.activity, CircleActivity.class);
				intent.putExtra("dataEntity", clickedItem);
				this.activity.startActivity(intent);
			}
		}
	}

	@Override
	public void setListViewOnLastItemVisibleListener()
	{
	}
}
