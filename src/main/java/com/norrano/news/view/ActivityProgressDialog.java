/*
 * Wraps a ProgressDialog so show, dismiss and cancel act only while the Activity given at
 * construction is set and not finishing; once that Activity is finishing, all three calls do
 * nothing.
 */
package com.norrano.news.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ActivityProgressDialog extends ProgressDialog {

	private Activity activity;

	public ActivityProgressDialog(Activity activity, String title,
			String message) {
		super(activity);
		this.activity = activity;
		setTitle(title);
		setMessage(message);
		
		
		
	}
	
	/**
	 * This constructor leaves activity null, so the overrides below skip every show, dismiss and
	 * cancel.
	 */
	public ActivityProgressDialog(Context context) {
		super(context);
	}

	@Override
	public void show() {
		if (activity != null && !activity.isFinishing()) {
			super.show();
		}
	}

	@Override
	public void dismiss() {
		if (activity != null && !activity.isFinishing()) {
			super.dismiss();
		}
	}

	@Override
	public void cancel() {
		if (activity != null && !activity.isFinishing()) {
			super.cancel(); 
		}
	}

}
