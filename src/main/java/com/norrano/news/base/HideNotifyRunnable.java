/*
 * Posted by showPageState two seconds after it shows the notice bar, this hides the bar by setting
 * the activity's notifyView to GONE.
 */
package com.norrano.news.base;

import android.view.View;

class HideNotifyRunnable implements Runnable {
	final BaseListActivity activity;

	HideNotifyRunnable(BaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.notifyView.setVisibility(View.GONE);
	}
}
