package com.norrano.news.okhttplib.callback;

import com.norrano.news.okhttplib.HttpInfo;

/**
 * Progress and result of one download, called on the main thread: onProgressMain as the percent
 * grows, then onResponseMain once with the saved file (or the reason it stopped).
 */
public abstract class ProgressCallback {

	public void onProgressMain(int percent, long bytesWritten, long contentLength, boolean done) {
	}

	public void onResponseMain(String filePath, HttpInfo info) {
	}
}
