/*
 * Click handler that dismisses and then cancels the shared dialog held in AppViewUtils.dialog.
 */
package com.norrano.news.utils;

import android.view.View;

class CancelDialogListener implements View.OnClickListener{
	final VersionResultHandler vch;
	CancelDialogListener(VersionResultHandler vch){
		this.vch = vch;
	}
	
	@Override
	public void onClick(View v) {
		AppViewUtils.dialog.dismiss();
		AppViewUtils.dialog.cancel();
	}
}
