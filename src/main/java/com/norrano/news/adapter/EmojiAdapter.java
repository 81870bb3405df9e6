/*
 * Shows each BiaoQing item as an ImageView created in code rather than inflated, setting its image
 * from getImgId and storing getName under tag_first.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.BiaoQing;

import java.util.List;

public class EmojiAdapter extends SimpleListAdapter<BiaoQing>
{

    public EmojiAdapter(List<BiaoQing> items, Context mContext)
    {
        super(items, mContext);
    }

    @Override
    public View creatView(int position, View contentView, ViewGroup group)
    {
        EmojiViewHolder mHolder = null;

        if (contentView == null)
        {
            mHolder = new EmojiViewHolder();
            // The view itself is the row, with wrap-content LinearLayout parameters, and the
            // holder just keeps a typed reference to it.
            ImageView imageView = new ImageView(context);
            contentView = imageView;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            imageView.setLayoutParams(params);
            mHolder.imageView = imageView;

            contentView.setTag(mHolder);
        }
        else
        {
            mHolder = (EmojiViewHolder) contentView.getTag();
        }

        mHolder.imageView.setImageResource(items.get(position).getImgId());
        // Refreshed on every bind, so a recycled view always carries the name of the item it now
        // shows.
        mHolder.imageView.setTag(R.id.tag_first, items.get(position).getName());

        return contentView;
    }

    class EmojiViewHolder
    {
        ImageView imageView;
    }
}
