/*
 * For any message, sets the settings text-size label to textSizeLabels at index
 * AppConstants.currentMode, which must be a valid index.
 */
package com.norrano.news.fragment;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;

class TipTextHandler extends Handler
{
	TipTextHandler(SettingFragment f)
	{
		owner = f;
	}

	final SettingFragment owner;

	@Override
	public void handleMessage(Message msg)
	{
		owner.textSizeValue.setText(owner.textSizeLabels[AppConstants.currentMode]);

	}
}
