package com.norrano.news;

import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;
import com.norrano.news.common.TimeUtils;

class VideoHandler extends Handler {
	
	final VideoActivity activity;
	
	VideoHandler(VideoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!activity.isFinishing()) {
				if (activity.videoView.getDuration() > 0) {
					activity.progress = activity.videoView.getCurrentPosition();
					String msgTotaltime = TimeUtils
							.getMinuteAndSS(activity.videoView.getDuration());
					activity.totalTimeText.setText(msgTotaltime);
					activity.seekBar.setMax(activity.videoView.getDuration());

					String msgCurrentTime = TimeUtils
							.getMinuteAndSS(activity.videoView
									.getCurrentPosition());
					activity.currentTimeText.setText(msgCurrentTime);
					activity.prefs.edit()
							.putInt(AppConstants.sessionToken,
									activity.videoView.getCurrentPosition())
							.commit();
				}
				activity.seekBar.setProgress(activity.videoView
						.getCurrentPosition());
				if (!activity.handler.hasMessages(0)) {
					activity.handler.sendEmptyMessageDelayed(0, 1000);
				}
				if (activity.progress != 0 && activity.retry) {
					activity.retry = false;
					activity.videoView.seekTo(activity.progress);
				}
			}
			break;
		case 4:
			VideoActivity.setControlsVisible(activity, false);
			break;
		}
	
	}
}
