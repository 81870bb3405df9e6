/*
 * Shows each HelpQuestion's title in a one-line row, reusing recycled rows through a ViewHolder
 * kept in the row's tag.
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

public class HelpQuestionAdapter extends SimpleListAdapter<HelpQuestion> {

	public HelpQuestionAdapter(List<HelpQuestion> list, Context context) {
		super(list, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.help_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(android.R.id.text1);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HelpQuestion question = items.get(position);

		// A null entry leaves the title untouched, so a recycled row keeps the text it showed
		// last.
		if (question != null) {
			holder.title.setText(question.getTitle());
		}
		return convertView;
	}

	/**
	 * Holds the row's text1 TextView, so findViewById runs only when the row is first inflated.
	 */
	private class ViewHolder {
		public TextView title;
	}

}
