/*
 * Click handler that closes the current dialog through AppViewUtils.dismissDialog().
 */
package com.norrano.news.utils;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
	}
}
