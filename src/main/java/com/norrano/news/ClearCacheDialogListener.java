/*
 * Handles the confirm button of SetActivity's clear-cache dialog by closing the dialog and
 * starting ClearCacheThread, which reports completion through ClearCacheResultHandler.
 */
package com.norrano.news;

import android.content.DialogInterface;

class ClearCacheDialogListener implements  DialogInterface.OnClickListener {
	final SetActivity activity;

	ClearCacheDialogListener(SetActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		dialog.cancel();
		// A Handler built with no Looper argument binds to the thread that creates it, so the
		// result message returns to the thread running this dialog callback.
		ClearCacheResultHandler handler = new ClearCacheResultHandler(this);
		ClearCacheThread thread = new ClearCacheThread(this, handler);
		thread.start();

	}

}
