/*
 * Runnable that asks the input method manager to show the soft keyboard for the given view, doing
 * nothing when the service is missing or not active.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowSoftInputRunnable implements Runnable {
	final View view;

	ShowSoftInputRunnable(View view) {
		this.view = view;
	}

	public void run() {
		InputMethodManager inputMgr = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMgr != null) {
			if (inputMgr.isActive()) {
				inputMgr.showSoftInput(view, 0);
			}
		}
	}
}
