package com.norrano.news;

import android.view.View;

class AssistHideRunnable implements Runnable {
	
	final AssistActivity activity;
	
	AssistHideRunnable(AssistActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.notifyView.setVisibility(View.GONE);
	}

}
