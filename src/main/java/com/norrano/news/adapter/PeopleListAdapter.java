/*
 * Lists plain strings as people names, one TextView per row. The holder's field is filled by
 * xUtils injection, and the holder is kept in the view tag for reuse.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;

import java.util.List;

public class PeopleListAdapter extends SimpleListAdapter<String> {

	public PeopleListAdapter(List<String> list, Context context) {
		super(list, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		PeopleViewHolder holder = null;
		if (view == null) {
			holder = new PeopleViewHolder();
			view = inflater.inflate(R.layout.list_people_item, null);
			ViewUtils.inject(holder, view);
			view.setTag(holder);
		} else {
			holder = (PeopleViewHolder) view.getTag();
		}
		// Each row shows the string at its position unchanged.
		holder.peopleName.setText(items.get(position));
		return view;
	}

	/**
	 * ViewUtils.inject fills peopleName from R.id.tv_people, so that id must exist in
	 * list_people_item.
	 */
	private class PeopleViewHolder {
		@ViewInject(R.id.tv_people)
		TextView peopleName;
	}

}
