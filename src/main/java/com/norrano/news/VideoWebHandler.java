package com.norrano.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VideoWebHandler extends Handler {
	
	final VideoWebActivity activity;
	
	VideoWebHandler(VideoWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressBar.setVisibility(View.GONE);
			activity.loadingText.setVisibility(View.GONE);
			break;
		case 1:
			activity.titleLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

}
