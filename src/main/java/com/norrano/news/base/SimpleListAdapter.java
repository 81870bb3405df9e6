/*
 * Base adapter over a List: subclasses write creatView, which getView hands every call to, while
 * count, item and id come from the list.
 */
package com.norrano.news.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrano.news.app.AppApplication;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

	public List<T> items;
	public Context context;
	public LayoutInflater inflater;

	public SimpleListAdapter(List<T> items, Context context) {
		super();
		this.items = items;
		this.context = context;
		// A null context falls back to the application context for inflating rows.
		if (this.context == null) {
			inflater = LayoutInflater.from(AppApplication.getApp());
		} else {
			inflater = LayoutInflater.from(this.context);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem still reads the list directly, so it must be
		// set before rows are requested.
		return (items != null && !items.isEmpty()) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return creatView(position, convertView, parent);
	}

	public abstract View creatView(int position, View convertView,
			ViewGroup parent);

}
