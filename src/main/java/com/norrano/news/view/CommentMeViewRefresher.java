/*
 * Runnable that, each time it runs, turns off the refreshing indicator of the given
 * CommentMeView's refreshLayout.
 */
package com.norrano.news.view;

class CommentMeViewRefresher implements Runnable {
	final CommentMeView commentMeView;
	
	CommentMeViewRefresher(CommentMeView commentMeView) {
		this.commentMeView = commentMeView;
	}

	@Override
	public void run() {
		commentMeView.refreshLayout.setRefreshing(false);
	}

}
