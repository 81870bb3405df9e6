/*
 * Binds goods entries to mall rows that hold a thumbnail, a title, a points text and a fixed value
 * label. Each row's views are created once, filled by xUtils annotation injection, and reused
 * through the view tag.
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
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

public class MallListAdapter extends SimpleListAdapter<GoodsList> {

	public MallListAdapter(List<GoodsList> list, Context context) {
		super(list, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MallViewHolder holder = null;
		if (view == null) {
			holder = new MallViewHolder();
			view = inflater.inflate(R.layout.mall_list_item, null);
			ViewUtils.inject(holder, view);
			// The image is resized only when the row is created; recycled rows keep that size.
			ScreenUtils2.changeWH(holder.image, 200, 145);
			view.setTag(holder);
		} else {
			holder = (MallViewHolder) view.getTag();
		}
		// When image loading is turned off, the recycled view shows the placeholder.
		if (AppUtils.isLoadImage()) {
			AppApplication.getBitmapUtils().display(holder.image,items.get(position).getThumb());
		} else {
			holder.image.setImageResource(R.drawable.placeholder_task_image);
		}
		// The points text is the item's integral value followed by a string resource; for example,
		// 200 becomes "200" plus that resource's text.
		holder.integral.setText(items.get(position).getIntegral()+AppApplication.getApp().getString(R.string.mallpraiseactivity_count));
		holder.title.setText(items.get(position).getTitle());
		// The value label always shows the same string resource, whatever the item.
		holder.value.setText(AppApplication.getApp().getString(R.string.cashmalladapter));
		return view;
	}
	

	class MallViewHolder {
		@ViewInject(R.id.image_goods)
		ImageView image;
		@ViewInject(R.id.tV_title)
		TextView title;
		@ViewInject(R.id.tV_integral)
		TextView integral;
		@ViewInject(R.id.tv_value)
		TextView value;
	}

}
