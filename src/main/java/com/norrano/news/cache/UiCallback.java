package com.norrano.news.cache;

import android.os.Handler;

/**
 * A screen whose fragments and views ask it to refresh its UI or hand messages to its handler.
 */
public interface UiCallback {
	void changeUI();

	Handler getHandler();
}
