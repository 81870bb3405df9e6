/*
 * Closes the dialog only while the fragment has an activity that is not finishing. Otherwise the
 * click leaves the dialog as it is.
 */
package com.norrano.news.fragment;

import android.content.DialogInterface;

// |安全的关闭对话框
class SafeDismissListener implements DialogInterface.OnClickListener
{
	SafeDismissListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (owner.getActivity() != null && !owner.getActivity().isFinishing())
		{
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
