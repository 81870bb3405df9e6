/*
 * Click handler for the update prompt: it closes the dialog, then starts downloading the new
 * version's package from its download URL.
 */
package com.norrano.news.utils;

import android.view.View;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.App;
import com.norrano.news.bean.AppVersion;

class DownloadUpdateListener implements View.OnClickListener{
	final VersionResultHandler vch;
	final AppVersion version;
	DownloadUpdateListener(VersionResultHandler vch,AppVersion version){
		this.vch = vch;
		this.version = version;
	}
	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
		App app = new App(vch.activity);
		// The version name is appended with no separator, so app name "News" and version "2.1"
		// give "News2.1".
		app.setName(AppApplication.getApp().getString(R.string.app_name)
				+ version.getVersionName());
		app.setApp_url(version.getDownloadUrl());
		app.startDownApp();
	}
}
