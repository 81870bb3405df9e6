/*
 * Click listener that closes InviteActivity's share dialog; shareDialog must be set before the
 * click arrives.
 */
package com.norrano.news;

import android.view.View;

class InviteDialogCloseListener implements View.OnClickListener {
	final InviteActivity activity;

	InviteDialogCloseListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareDialog.dismiss();
	}

}
