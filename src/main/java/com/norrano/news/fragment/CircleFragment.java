/*
 * Builds a circle screen with a grid of forum channels above an expandable list of circles, and
 * fills both from items it creates itself rather than from a response. The root view is inflated
 * and wired once, then reused. initViews stores both lists in one AllCommunityList and hands each
 * adapter the list it reads back from that holder. The group expand and collapse listeners keep a
 * reference back to this fragment, and loadCircles sends a GET whose result goes to
 * CircleDataCallback.
 */
package com.norrano.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.adapter.AllCommunityAdapter;
import com.norrano.news.adapter.ForumChannelAdapter2;
import com.norrano.news.bean.AllCommunityList;
import com.norrano.news.bean.Circle;
import com.norrano.news.bean.ForumChanmelItem;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends Fragment
{
	private ViewGroup						rootView;
	private GridView						gridView;
	private ExpandableListView				expandableList;
	private AllCommunityList				communityData;

	private HttpUtils						httpUtils;

	private static final String				CIRCLE_URL			= "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflating only while rootView is null keeps the first view tree and its adapters for
		// later onCreateView calls. The view is inflated with no parent, so the container argument
		// is not used.
		if (this.rootView == null)
		{
			this.rootView = ((ViewGroup) layoutInflater.inflate(R.layout.circle_fragment, null));
			initViews();
		}
		return this.rootView;
	}

	private void initViews()
	{
		this.gridView = ((GridView) this.rootView.findViewById(R.id.circle_gridview));
		this.expandableList = ((ExpandableListView) this.rootView.findViewById(R.id.circle_alllist));
		this.expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		this.expandableList.setOnGroupCollapseListener(new GroupCollapseListener(this));

		this.communityData = new AllCommunityList();
		List<ForumChanmelItem> gridItems = new ArrayList<ForumChanmelItem>();
		ForumChanmelItem gridItem1 = new ForumChanmelItem();
		ForumChanmelItem gridItem2 = new ForumChanmelItem();
		gridItems.add(gridItem1);
		gridItems.add(gridItem2);
		communityData.setMyComniList(gridItems);
		ForumChannelAdapter2 gridAdapter = new ForumChannelAdapter2(communityData.getMyComniList(), getActivity());
		this.gridView.setAdapter(gridAdapter);

		List<Circle> circles = new ArrayList<Circle>();
		// The loop has no condition and ends through the return once i reaches 5. That builds
		// exactly five circles, named with suffixes 0 to 4, each holding two channel items, before
		// the list adapter is set.
		for (int i = 0;; i++)
		{
			if (i >= 5)
			{
				communityData.setAllCommniList(circles);
                AllCommunityAdapter allCommunityAdapter = new AllCommunityAdapter(getActivity(), communityData.getAllCommniList());
                this.expandableList.setAdapter(allCommunityAdapter);
				return;
			}
			Circle circle = new Circle();
			List<ForumChanmelItem> channelItems = new ArrayList<ForumChanmelItem>();
			ForumChanmelItem channelItem1 = new ForumChanmelItem();
			ForumChanmelItem channelItem2 = new ForumChanmelItem();
			channelItems.add(channelItem1);
			channelItems.add(channelItem2);
			circle.setForumChannelList(channelItems);
			circle.setName("测试圈子" + i);
			circles.add(circle);
		}
	}
	
	private void loadCircles()
	{
		// The HttpUtils instance is fetched on the first load and reused after that.
		if(httpUtils == null)
		{
			httpUtils = HttpManager2.getHttputils();
		}
		httpUtils.send(HttpRequest.HttpMethod.GET, CIRCLE_URL, new CircleDataCallback(this));
	}
}
