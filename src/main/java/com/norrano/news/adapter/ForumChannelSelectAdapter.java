/*
 * Lists ForumChanmelItem entries with icon and name from forum_channel_item2, showing a check mark
 * on each item whose select flag is set. The constructor marks the first item selected in the
 * caller's own list; the adapter changes no other flag, so marks move only when the items' flags
 * change and the list is redrawn.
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
public class ForumChannelSelectAdapter extends SimpleListAdapter<ForumChanmelItem>
{

    public ForumChannelSelectAdapter(List<ForumChanmelItem> items, Context mContext)
    {
        super(items, mContext);
        // A null or empty list leaves nothing selected.
        if (items != null && items.size() > 0)
        {
            items.get(0).setSelect(true);
        }
    }

    @Override
    public View creatView(int position, View contentView, ViewGroup group)
    {
        ForumChannelSelectViewHolder mHolder;

        if (contentView == null)
        {
            mHolder = new ForumChannelSelectViewHolder();
            contentView = inflater.inflate(R.layout.forum_channel_item2, null);
            mHolder.icon = (ImageView) contentView.findViewById(R.id.icon);
            mHolder.titleText = (TextView) contentView.findViewById(R.id.title);
            mHolder.checkMark = contentView.findViewById(R.id.duigou);
            contentView.setTag(mHolder);
        }
        else
        {
            mHolder = (ForumChannelSelectViewHolder) contentView.getTag();
        }

        ForumChanmelItem channelItem = items.get(position);

        if (channelItem != null)
        {
            // Both branches set the visibility, so a recycled row bound to a non-null item drops
            // any mark from its previous item.
            if (channelItem.isSelect())
            {
                mHolder.checkMark.setVisibility(View.VISIBLE);
            }
            else
            {
                mHolder.checkMark.setVisibility(View.GONE);
            }
            AppApplication.getBitmapUtils().display(mHolder.icon, channelItem.getImg());
            mHolder.titleText.setText(channelItem.getName());
        }


        return contentView;
    }

    /**
     * Views are looked up by id once per inflated row and reused from the row's tag.
     */
    private class ForumChannelSelectViewHolder
    {
        public ImageView icon;
        public TextView titleText;
        public View checkMark;
    }
}
