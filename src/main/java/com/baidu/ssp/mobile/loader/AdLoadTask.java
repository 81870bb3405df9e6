/*
 * Fetches placement configuration on its own thread. The outcome becomes one of three runnables
 * posted to the request's handler: a received ad, no ad, or a load error.
 */
package com.baidu.ssp.mobile.loader;

import com.baidu.ssp.mobile.util.AdLog;

import org.json.JSONObject;

class AdLoadTask extends Thread {
	final AdRequest2 holder;
	final AdConfigLoader fetcher;
	final int width;
	final int height;

	AdLoadTask(AdRequest2 holder, AdConfigLoader fetcher, int width, int height) {
		this.holder = holder;
		this.fetcher = fetcher;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		super.run();

		try {
			String config = fetcher.load(holder.context, holder.appId,
					holder.placeId, width, height,true);
			JSONObject jo = new JSONObject(config);
			String adConfig = jo.optString("adConfig", "");

			// A missing or empty adConfig, or the literal "null" or "{}", counts as no ad.
			// Otherwise the whole response string is handed on, not just its adConfig.
			if ((null != adConfig && !adConfig.equals("")) && !adConfig.equals("null") && !adConfig.equals("{}")) {
				holder.handler
						.post(new AdReceiveRunnable(AdLoadTask.this, config));
			} else {
				// 返回空广告;
				holder.handler.post(new NoAdRunnable(AdLoadTask.this));
			}
		} catch (Exception e) {
			AdLog.logError("loadAd Exception:", e);
			holder.handler.post(new LoadErrorRunnable(AdLoadTask.this));
		}
	}

}
