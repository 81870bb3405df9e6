/*
 * Lists advertorial items, each row with a thumbnail and a text column. A row is inflated once,
 * its views are injected into annotated holder fields by ViewUtils.inject and cached in the tag,
 * and the thumbnail is resized right after injection. Each bind loads the first picture when
 * AppUtils.isLoadImage allows, then sets the title and publish date through bindItem.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.AdvertorialList;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.ListClickButton;

import java.util.List;

public class AdvertorialListAdapter extends com.norrano.news.base.SimpleListAdapter<AdvertorialList> {

    public AdvertorialListAdapter(List<AdvertorialList> items, Context context) {
        super(items, context);
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        AdvertorialHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.advertorial_list_item, null);
            holder = new AdvertorialHolder();
            ViewUtils.inject(holder, convertView);
            // Resizing happens only when the row is created, since a recycled row already has the
            // new size.
            ScreenUtils2.changeWH(holder.picView, 200, 145);
            convertView.setTag(holder);
        } else {
            holder = (AdvertorialHolder) convertView.getTag();
        }

        if (AppUtils.isLoadImage()) {
            AppApplication.getBitmapUtils().display(holder.picView, items.get(position).getPicOne());
        } else {
            holder.picView.setImageResource(R.drawable.placeholder_task_image);
        }
        bindItem(holder.titleView, holder.sourceView, holder.commentCountView, holder.publishTimeView, holder.altMarkView, items.get(position));

        return convertView;
    }

    private void bindItem(TextView titleView, TextView sourceView, TextView commentCountView, TextView publishTimeView, ImageView altMarkView, AdvertorialList advertorialList) {
        titleView.setText(advertorialList.getTitle());
        // The publish time is read as epoch milliseconds and shown as month-day in the default
        // time zone, so a March 5 timestamp shows "03-05". Long.parseLong accepts only a decimal
        // string and throws NumberFormatException for anything else.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("MM-dd");
        java.util.Date resultdate = new java.util.Date(Long.parseLong(advertorialList.getPublishTime()));
        publishTimeView.setText(simpleDateFormat.format(resultdate));
    }

    /**
     * ViewUtils.inject fills these fields by the ids in their annotations, matched against
     * advertorial_list_item.
     */
    private class AdvertorialHolder {
        @ViewInject(R.id.alt_mark_normal)
        ImageView altMarkView;
        @ViewInject(R.id.item_title_normal)
        TextView titleView;
        @ViewInject(R.id.item_source_normal)
        TextView sourceView;
        @ViewInject(R.id.comment_count_normal)
        TextView commentCountView;
        @ViewInject(R.id.publish_time_normal)
        TextView publishTimeView;
        @ViewInject(R.id.right_image_normal)
        ImageView picView;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
    }

}
