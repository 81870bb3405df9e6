/*
 * Dialog button listener that dismisses and then cancels the dialog it is attached to.
 */
package com.norrano.news.utils;

import android.content.DialogInterface;

/**
 * 对话框取消
 *
 */
final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		dialog.cancel();
	}
	
}
