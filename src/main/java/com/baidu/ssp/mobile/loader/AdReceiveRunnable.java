/*
 * Runs on the request's handler to parse the fetched configuration into a native response, then
 * hands that response to the request's listener.
 */
package com.baidu.ssp.mobile.loader;

import com.baidu.ssp.mobile.nativead.AdBaiduNativeResponse;
import com.baidu.ssp.mobile.util.AdLog;

class AdReceiveRunnable implements Runnable {
	final AdLoadTask task;
	final String config;

	AdReceiveRunnable(AdLoadTask task, String config) {
		this.task = task;
		this.config = config;
	}

	@Override
	public void run() {
		AdBaiduNativeResponse response = null;
		try {
			response = new AdBaiduNativeResponse(task.holder.context,
					this.config, task.holder.appId);
		} catch (Exception e) {
			AdLog.logException(e);
		}

		// If parsing throws, the exception is only logged, and the listener is still called, with
		// null.
		task.holder.listener.onReceiveAd(response);
	}
}
