package com.norrano.news;

import android.widget.CompoundButton;

class VideoControlsCheckListener implements CompoundButton.OnCheckedChangeListener{
	
	final VideoActivity activity;
	
	VideoControlsCheckListener(VideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (!checked) {
			VideoActivity.setControlsVisible(activity, true);
			activity.handler.sendEmptyMessageDelayed(4, 5000);
		} else{
			activity.clockCheckBox.requestLayout();
			// 延时隐藏
			activity.handler.sendEmptyMessageDelayed(4, 500);
		}
	}

}
