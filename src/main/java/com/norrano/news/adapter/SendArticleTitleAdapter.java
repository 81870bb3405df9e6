/*
 * Shows each SendArticalBean's title in one TextView, coloring it with the send_artical_se_item
 * color when isCheck() is true and black otherwise, and caches the holder in the view tag.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.SendArticalBean;

import java.util.List;

public class SendArticleTitleAdapter extends SimpleListAdapter<SendArticalBean> {

	public SendArticleTitleAdapter(List<SendArticalBean> items, Context context) {
		super(items, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		TitleViewHolder veHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.send_artical_title_item, null);
			veHolder = new TitleViewHolder();
			ViewUtils.inject(veHolder, convertView);
			convertView.setTag(veHolder);
		} else {
			veHolder = (TitleViewHolder) convertView.getTag();
		}

		veHolder.titleText.setText(items.get(position).getTitle());
		// Both branches set the color because a recycled view keeps the color of the item it
		// showed before.
		if (items.get(position).isCheck()) {
			veHolder.titleText.setTextColor(context.getResources().getColor(R.color.send_artical_se_item));
		} else {
			veHolder.titleText.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	/**
	 * ViewUtils.inject fills its single field from the textView1 id.
	 */
	private class TitleViewHolder {
		@ViewInject(R.id.textView1)
		TextView titleText;

	}

}
