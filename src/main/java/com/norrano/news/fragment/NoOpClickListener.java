/*
 * A view click listener whose onClick has no body, so clicks on its view have no effect.
 */
package com.norrano.news.fragment;

import android.view.View;

// |点击不做处理
class NoOpClickListener implements View.OnClickListener
{
	NoOpClickListener(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void onClick(View arg0)
	{

	}
}
