/*
 * Feeds a grid of ImageItem thumbnails for picking images, marking each selected item with a check
 * icon and a highlighted background. getView reads isSelected on every bind, so each cell shows an
 * item's selection as it stood at that cell's last bind. Thumbnails load through
 * BitmapDisplayHelper from each item's thumbnail and source paths.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.bean.ImageItem;
import com.norrano.news.utils.album.BitmapDisplayHelper;

import java.util.List;

/**
 * 图片列表适配器
 *
 */
public class ImageGridAdapter extends BaseAdapter {

	private List<ImageItem> items;
	private Context context;
	
	public ImageGridAdapter(Context context, List<ImageItem> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView still need a list that is not
		// null.
		return items == null ? 0 : items.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_image_list, null);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
			holder.checkMark = (ImageView) convertView.findViewById(R.id.selected_tag);
			holder.selectedBg = (TextView) convertView.findViewById(R.id.image_selected_bg);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ImageItem item = items.get(position);
		
		BitmapDisplayHelper.getInstance(context).displayBmp(holder.thumbnail, item.thumbnailPath, item.sourcePath);
		
		// Both branches set the icon, its visibility and the background, so a recycled cell never
		// keeps the previous item's selection state.
		if (item.isSelected) {
			holder.checkMark.setImageDrawable(context.getResources().getDrawable(R.drawable.duigou_blue));
			holder.checkMark.setVisibility(View.VISIBLE);
			holder.selectedBg.setBackgroundResource(R.drawable.duigou_blue);
		} else {
			holder.checkMark.setImageDrawable(null);
			holder.checkMark.setVisibility(View.GONE);
			// Unselected cells get an opaque grey background, given as the ARGB value 0xFF888888.
			holder.selectedBg.setBackgroundColor(0xFF888888);
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		private ImageView thumbnail;
		private ImageView checkMark;
		private TextView selectedBg;
	}

}
