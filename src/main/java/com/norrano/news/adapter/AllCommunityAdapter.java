/*
 * Shows community circles as an expandable list: each group header is a circle, and its single
 * child is a grid of that circle's forum channels. The constructor turns the circles into two
 * parallel lists, titles and channel lists, that share one index per circle, and every later call
 * reads them by group position. A group view shows the title with an open or closed arrow, and the
 * child view holds a GridView whose adapter is rebuilt on each bind.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.bean.Circle;
import com.norrano.news.bean.ForumChanmelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部圈子
 */
public class AllCommunityAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> groupTitles;
    private List<List<ForumChanmelItem>> channelLists;
	private List<Circle> circles;

    public AllCommunityAdapter(Context cx, List<Circle> circles) {
		// A null list is treated as empty, which gives zero groups.
		if (null == circles) circles = new ArrayList<Circle>();
        groupTitles = new ArrayList<String>();
        channelLists = new ArrayList<List<ForumChanmelItem>>();
        for (Circle circle : circles) {
            // Each title carries the channel count in brackets, so a circle named Books with 12
            // channels shows "Books(12)".
            groupTitles.add(circle.getName() + "(" + circle.getChannelSum() + ")");
            // Adding to both lists in the same step keeps title i and channel list i on the same
            // circle.
            channelLists.add(circle.getForumChannelList());
        }

        this.context = cx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the grid, so childPosition is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole channel list, which matches the single grid child.
        return channelLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.allcommunity_group_item, null);
            holder.titleView = (TextView) convertView.findViewById(android.R.id.title);
            holder.arrowView = (ImageView) convertView.findViewById(android.R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled header may come from a group in the
        // other state.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.arrow_open);
        } else {
            holder.arrowView.setImageResource(R.drawable.arrow_close);
        }
        String title = groupTitles.get(groupPosition);
        holder.titleView.setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
		CircleGridHolder holder = null;
        if (convertView == null) {
			holder = new CircleGridHolder();
            convertView = inflater.inflate(R.layout.allcommunity_child_item, null);
			holder.gridView = (GridView) convertView.findViewById(R.id.circle_gridview);
			convertView.setTag(holder);
        } else {
			holder = (CircleGridHolder) convertView.getTag();
		}
		// A new ForumChannelAdapter2 is made on each bind so that a recycled grid shows the
		// channels of the group now displayed.
		ForumChannelAdapter2 adapter = new ForumChannelAdapter2(channelLists.get(groupPosition), context);
		holder.gridView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the single grid child not selectable as a list item.
        return false;
    }

    private class GroupHolder {
        public TextView titleView;
        public ImageView arrowView;
    }


	private class CircleGridHolder {
		public GridView gridView;
	}
}
