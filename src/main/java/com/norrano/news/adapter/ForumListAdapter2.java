/*
 * Binds forum entries into list rows showing title, time, reply count and author, and disables the
 * title for entries already read. getAltMarkResID separately maps an entry type to a mark
 * drawable.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumEntity;

import java.util.List;

public class ForumListAdapter2 extends SimpleListAdapter<ForumEntity> {

	public ForumListAdapter2(List<ForumEntity> items, Context context) {
		super(items, context);

	}

	/**
	 * 创建布局
	 */
	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		ForumViewHolder holder;
		if (convertView == null) {
			// sourceText and authorText are both looked up from R.id.item_source, so they refer to
			// the same view; only authorText is set.
			convertView = inflater.inflate(R.layout.forumlist_item, null);
			holder = new ForumViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.sourceText = (TextView) convertView
					.findViewById(R.id.item_source);
			holder.commentCountText = (TextView) convertView
					.findViewById(R.id.comment_count);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.publish_time);
			holder.authorText = (TextView) convertView
					.findViewById(R.id.item_source);

			convertView.setTag(holder);
		} else {
			holder = (ForumViewHolder) convertView.getTag();
		}

		ForumEntity bean = items.get(position);
		// Read entries get a disabled title view, and unread ones an enabled title view.
		if (!bean.isReadStatus()) {
			holder.titleText.setEnabled(true);
		} else {
			holder.titleText.setEnabled(false);
		}
		holder.titleText.setText(bean.getTitle());
		holder.timeText.setText(bean.getTimeAgo());
		// Appends a string resource to the reply count, for example 12 plus the suffix.
		holder.commentCountText.setText(bean.getReplies()
				+ AppApplication.getApp().getString(R.string.pinglun_token1));
		holder.authorText.setText(bean.getAuthor());
		return convertView;
	}

	/**
	 * When isShowFavor is true it always returns the favor mark. Otherwise, type 1 to 4 pick their
	 * marks, 5 keeps the favor mark, and 0 or any other value returns -1, meaning no mark, which
	 * callers must check before using the id.
	 */
	public int getAltMarkResID(int type, boolean isShowFavor) {
		int alt = R.drawable.ic_mark_favor;
		if (!isShowFavor) {
			switch (type) {
			case 0:
				alt = -1;
				break;
			case 1:
				alt = R.drawable.ic_mark_recommend;
				break;
			case 2:
				alt = R.drawable.ic_mark_hot;
				break;
			case 3:
				alt = R.drawable.ic_mark_first;
				break;
			case 4:
				alt = R.drawable.ic_mark_exclusive;
				break;
			case 5:
				break;
			default:
				alt = -1;
				break;
			}
		}
		return alt;
	}

	/**
	 * Cached views of one row.
	 */
	static class ForumViewHolder {
		TextView titleText;
		TextView sourceText;
		TextView commentCountText;
		TextView timeText;
		TextView authorText;
	}
}
