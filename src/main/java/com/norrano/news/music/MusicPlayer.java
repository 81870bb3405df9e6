package com.norrano.news.music;

import android.app.Activity;
import android.media.MediaPlayer;

/** Background music of a page: one raw sound resource played in a loop, paused and released with the page. */
public class MusicPlayer {
	private final Activity activity;
	private final int resId;
	private MediaPlayer mediaPlayer;

	public MusicPlayer(Activity activity, int resId) {
		this.activity = activity;
		this.resId = resId;
	}

	public void playMusic() {
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(activity, resId);
			if (mediaPlayer == null) {
				return;
			}
			mediaPlayer.setLooping(true);
		}
		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public void pauseMusic() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void releaseMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
