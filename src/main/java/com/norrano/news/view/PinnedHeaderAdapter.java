package com.norrano.news.view;

import android.view.View;

/**
 * An adapter whose list keeps a section header pinned at the top (HeadListView).
 */
public interface PinnedHeaderAdapter {
	/** 0: no header, 1: header shown, 2: header being pushed up by the next section. */
	int getHeaderState(int position);

	void configureHeader(View header, int position, int alpha);
}
