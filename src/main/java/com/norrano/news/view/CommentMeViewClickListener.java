/*
 * View click listener that keeps a final reference to the CommentMeView it serves, supplied at
 * construction.
 */
package com.norrano.news.view;

import android.view.View;

class CommentMeViewClickListener implements View.OnClickListener {

	final CommentMeView commentMeView;
	
	CommentMeViewClickListener(CommentMeView commentMeView) {
		this.commentMeView = commentMeView;
	}
	
	@Override
	public void onClick(View v) {
	}
}
