/*
 * Opens LoginActivity when the settings login view is tapped, using the fragment's activity as the
 * intent context.
 */
package com.norrano.news.fragment;

import android.content.Intent;
import android.view.View;

import com.norrano.news.LoginActivity;

// |登陆
class LoginClickListener implements View.OnClickListener
{
	LoginClickListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
		owner.startActivity(intent);
	}
}
