/*
 * Runnable that, when run, attaches a ScrollListViewScrollListener to its ScrollListView, which
 * reaches the list back through this runnable.
 */
package com.norrano.news.view;

class ScrollListViewRunnable implements Runnable {

	final ScrollListView listView;
	
	ScrollListViewRunnable(ScrollListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		listView.setOnScrollListener(new ScrollListViewScrollListener(this));
	}

}
