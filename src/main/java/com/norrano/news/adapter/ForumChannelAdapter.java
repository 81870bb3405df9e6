/*
 * Binds ForumChanmelItem entries into forum_channel_item1 rows showing icon, name, description and
 * card count. Views are looked up once when a row is inflated and kept in a holder on the row's
 * tag; icons load through the application's shared BitmapUtils.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumChanmelItem;

import java.util.List;

/**
 * 频道适配器
 */
public class ForumChannelAdapter extends SimpleListAdapter<ForumChanmelItem>
{

    public ForumChannelAdapter(List<ForumChanmelItem> items, Context mContext)
    {
        super(items, mContext);
    }

    @Override
    public View creatView(int position, View contentView, ViewGroup group)
    {
        ForumChannelViewHolder mHolder;

        if (contentView == null)
        {
            mHolder = new ForumChannelViewHolder();
            // Inflated with no parent, so the layout root's own layout parameters are not applied
            // from a parent.
            contentView = inflater.inflate(R.layout.forum_channel_item1, null);
            mHolder.icon = (ImageView) contentView.findViewById(R.id.icon);
            mHolder.titleText = (TextView) contentView.findViewById(R.id.title);
            mHolder.descText = (TextView) contentView.findViewById(R.id.desc); //简介
            mHolder.cardText = (TextView) contentView.findViewById(R.id.card);//帖子总数
            contentView.setTag(mHolder);
        }
        else
        {
            mHolder = (ForumChannelViewHolder) contentView.getTag();
        }

        ForumChanmelItem channelItem = items.get(position);
        // For a null item the views are not touched, so a recycled row keeps what it showed
        // before.
        if (channelItem != null)
        {
            AppApplication.getBitmapUtils().display(mHolder.icon, channelItem.getImg());
            mHolder.titleText.setText(channelItem.getName());
            mHolder.cardText.setText(channelItem.getCardSum());
            mHolder.descText.setText(channelItem.getDesc());
        }

        return contentView;
    }

    /**
     * Holds the four views found by id for one row.
     */
    private class ForumChannelViewHolder
    {
        public ImageView icon;
        public TextView titleText;
        public TextView descText;
        public TextView cardText;
    }
}
