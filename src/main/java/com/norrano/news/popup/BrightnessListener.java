/*
 * Applies and saves the popup's brightness slider. Each progress change stores the value in
 * SharePopup's static brightness field and passes it, with the popup's activity, to
 * ScreenUtils2.setLocalScreenBright. Releasing the slider copies that value into AppConstants and
 * saves it to the app's preferences.
 */
package com.norrano.news.popup;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;

class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
	final SharePopup popup;

	BrightnessListener(SharePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppConstants.brightnessLevel = SharePopup.brightness;
		SharedPreferences.Editor editor = AppApplication.getApp().getAppConfigFile()
				.edit();
		editor.putInt(AppConstants.OPTION_SCREEN_BRIGHTNESS_KEY,
				SharePopup.brightness);
		// commit writes synchronously, so the preference is on disk when the touch ends.
		editor.commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		SharePopup.brightness = progress;
		ScreenUtils2.setLocalScreenBright(popup.activity, SharePopup.brightness);
	}

}
