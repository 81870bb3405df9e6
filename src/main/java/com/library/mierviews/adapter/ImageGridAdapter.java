/*
 * Supplies one grid cell per emoji item: each cell is a padded FrameLayout holding a single
 * ImageView that shows the item's drawable resource and carries the item's name as its tag. Cells
 * are recycled through a ViewHolder kept in the cell's own tag, so a reused cell only has its
 * image and tag rebound.
 */
package com.library.mierviews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.library.mierviews.model.EmojiItem;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    public List<EmojiItem> items;
    public Context context;
    public LayoutInflater inflater;

    public ImageGridAdapter(List<EmojiItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            FrameLayout frameLayout = new FrameLayout(context);
            convertView = frameLayout;
            frameLayout.setPadding(5, 25, 5, 25);
            ImageView imageView = new ImageView(context);
            // The fixed id 100 lets a click handler find this ImageView with findViewById(100) and
            // read its tag.
            imageView.setId(100);
            frameLayout.addView(imageView);
            holder.imageView = imageView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imageView.setImageResource(items.get(position).getResourcesId());
        // The name, not the resource id, goes into the tag; a click reads it back as the text to
        // insert.
        holder.imageView.setTag(items.get(position).getName());
        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
