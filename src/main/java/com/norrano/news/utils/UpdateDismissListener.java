/*
 * Click handler that only closes the update dialog through AppViewUtils.dismissDialog(), taking no
 * other action.
 */
package com.norrano.news.utils;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener{
	final VersionResultHandler vch;
	UpdateDismissListener(VersionResultHandler vch){
		this.vch = vch;
	}
	
	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
	}
}
