package com.norrano.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrano.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments tab of a user's home page (CommentsView): one row per comment with the user's
 * name, the time, the comment and the title of the article it was written on.
 */
public class CommentsAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<CommentItem> items = new ArrayList<CommentItem>();

	public CommentsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<CommentItem> list) {
		items = list != null ? list : new ArrayList<CommentItem>();
	}

	public List<CommentItem> getData() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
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
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.comment_item, parent, false);
		}
		CommentItem item = items.get(position);
		((TextView) view.findViewById(R.id.txt_nickname)).setText(item.nickName);
		((TextView) view.findViewById(R.id.txt_time)).setText(item.publishTime);
		((TextView) view.findViewById(R.id.txt_comment)).setText(item.comment);
		((TextView) view.findViewById(R.id.txt_arc_title)).setText(item.arcTitle);
		return view;
	}

	public static class CommentItem {
		public String userId;
		public String myUserId;
		public String nickName;
		public String publishTime;
		public String comment;
		public String arcId;
		public String arcTitle;
	}
}
