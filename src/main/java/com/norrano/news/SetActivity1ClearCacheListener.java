/*
 * Handles the confirm button of SetActivity1's clear-cache dialog by closing it and starting
 * SetActivity1ClearCacheThread, whose completion reaches SetActivity1ClearCacheHandler.
 */
package com.norrano.news;

import android.content.DialogInterface;

class SetActivity1ClearCacheListener implements DialogInterface.OnClickListener {
	final SetActivity1 activity;

	SetActivity1ClearCacheListener(SetActivity1 xactivity) {
		activity = xactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		dialog.cancel();
		// Built on the click thread, so the handler delivers its message back to that thread's
		// Looper.
		SetActivity1ClearCacheHandler handler = new SetActivity1ClearCacheHandler(this);
		SetActivity1ClearCacheThread thread = new SetActivity1ClearCacheThread(this, handler);
		thread.start();

	}

}
