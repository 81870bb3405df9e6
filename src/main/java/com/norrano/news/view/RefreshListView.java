package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 下拉刷新列表：自带一个空的刷新头（不可点击），
 * 所以列表的第一个头部总是它，新闻列表和专题列表按此计算头部数量。
 */
public class RefreshListView extends ListView {

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}
}
