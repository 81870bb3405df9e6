/*
 * Shows help questions as rows with a title and an answer, creating the views once per row and
 * reusing them through a holder kept in the view tag.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.HelpQuestion;

import java.util.List;

public class HelpListAdapter extends SimpleListAdapter<HelpQuestion> {

	public HelpListAdapter(List<HelpQuestion> list, Context context) {
		super(list, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		HelpViewHolder holder;
		// convertView is null only when the list has no view to recycle.
		if (convertView == null) {
			holder = new HelpViewHolder();
			convertView = inflater.inflate(R.layout.red_help_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.answer = (TextView) convertView.findViewById(R.id.answer);
			convertView.setTag(holder);
		} else {
			holder = (HelpViewHolder) convertView.getTag();
		}
		HelpQuestion item = items.get(position);
		// A null item leaves a recycled row showing the text of whichever question last used it.
		if (item != null) {
			holder.title.setText(item.getTitle());
			holder.answer.setText(item.getAnswer());
		}
		return convertView;
	}

	private class HelpViewHolder {
		public TextView title;
		public TextView answer;
	}

}
