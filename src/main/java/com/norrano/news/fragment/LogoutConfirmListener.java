package com.norrano.news.fragment;

import android.content.DialogInterface;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.PreferenceUtils;

// |确认退出账号
class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	LogoutConfirmListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Login state, the user and the day's login flag are cleared before the flag is saved, so
		// anything read later sees a logged-out user.
		AppApplication.getApp().setLogin(false);
		AppApplication.getApp().setUserInfo(null);
		AppConstants.nightMode = false;

		PreferenceUtils.saveSharePf("cancel_login", true);

		// UI work runs only while the activity is alive; the login state is refreshed in either
		// case.
		if (owner.mainActivity != null && !owner.mainActivity.isFinishing())
		{
			dialog.dismiss();
			dialog.cancel();
			owner.mainActivity.showOrHintUseLayout();
		}
		owner.refreshLoginState();
	}
}
