/*
 * Shows forum channel rows from a layout with an icon, a title and two text fields, caching the
 * looked-up views in a holder on each new row. Every row shares this adapter as its click
 * listener.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.CircleActivity;
import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumChanmelItem;

import java.util.List;

public class ForumChannelAdapter2 extends SimpleListAdapter<ForumChanmelItem> implements View.OnClickListener {


    public ForumChannelAdapter2(List<ForumChanmelItem> objs, Context context) {
        super(objs, context);
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        // The listener and holder are attached only when a row is first inflated; recycled rows
        // keep both.
        ForumChannelHolder holder = null;
        if (convertView == null) {
            holder = new ForumChannelHolder();
            convertView = inflater.inflate(R.layout.forum_channel_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.attention = (TextView) convertView.findViewById(R.id.attention);
            holder.card = (TextView) convertView.findViewById(R.id.card);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else
            holder = (ForumChannelHolder) convertView.getTag();

        return convertView;
    }


    private class ForumChannelHolder {
        public ImageView icon;
        public TextView title, attention, card;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so each row opens CircleActivity the same way.
        Intent intent = new Intent(context,CircleActivity.class);
        context.startActivity(intent);

    }
}
