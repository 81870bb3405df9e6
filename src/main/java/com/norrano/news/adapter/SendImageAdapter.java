/*
 * Shows each SendImageBean's bitmap in a grid cell with a delete icon. The views are looked up
 * with findViewById once per inflated cell and kept in a holder in the view tag, so recycled cells
 * only rebind the bitmap and icon visibility.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.SendImageBean;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CornerImageView;

import java.util.List;

public class SendImageAdapter extends SimpleListAdapter<SendImageBean> {

	public SendImageAdapter(List<SendImageBean> items, Context context) {
		super(items, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder imageHolder = null;
		if (convertView == null) {
			imageHolder = new ImageViewHolder();
			convertView = inflater.inflate(R.layout.send_grid_item, null);
			imageHolder.image = (CornerImageView) convertView.findViewById(R.id.image);
			imageHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.image_delete);
			// The height is adjusted only when the cell is first inflated, and recycled cells keep
			// it.
			ScreenUtils2.changeH(imageHolder.image, 100);
			convertView.setTag(imageHolder);
		} else {
			imageHolder = (ImageViewHolder) convertView.getTag();
		}

		// The position is stored on the image view so it can be read back from that view.
		imageHolder.image.setTag(position);
		imageHolder.image.setImageBitmap(items.get(position).getImage());

		imageHolder.deleteIcon.setVisibility(View.VISIBLE);
		// The delete icon is hidden when isShowDel() returns true and shown when it returns false.
		if(items.get(position).isShowDel()){
			imageHolder.deleteIcon.setVisibility(View.GONE);
		}else{
			imageHolder.deleteIcon.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;
	}

	private class ImageViewHolder {
		CornerImageView image;
		ImageView deleteIcon;

	}
}
