/*
 * Lists forum posts by their titles alone, in a simple text row. creatView ignores convertView and
 * inflates a new row on every call, so each bind costs one inflate.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumEntity;

import java.util.List;

public class ForumTitleAdapter extends SimpleListAdapter<ForumEntity> {

	public ForumTitleAdapter(List<ForumEntity> list, Context context) {
		super(list, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		
		View view = inflater.inflate(R.layout.listview_item_text, null);
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// The inflated layout must contain a TextView with the platform text1 id.
		textView.setText(items.get(position).getTitle());
		return view;
	}

}
