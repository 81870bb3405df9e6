/*
 * Closes the dialog whose button was pressed, dismissing and then cancelling it, with no other
 * effect.
 */
package com.norrano.news.fragment;

import android.content.DialogInterface;

// |关闭对话框的监听事件
class DismissDialogListener implements DialogInterface.OnClickListener
{
	DismissDialogListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		dialog.cancel();
	}
}
