/*
 * Broadcast receiver that refreshes MessageCenterFragment's red dots from prefs for every
 * broadcast it receives.
 */
package com.norrano.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RedPointReceiver extends BroadcastReceiver{
	final MessageCenterFragment fragment;
	
	RedPointReceiver(MessageCenterFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.refreshRedPoints();
	}
}
