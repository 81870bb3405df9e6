/*
 * Callbacks for ad lifecycle events: loaded, presented, clicked, failed, closed.
 */
package com.baidu.ssp.mobile.ad;

public interface AdListener2 {
	void onAdLoaded();
	void onAdPresent();
	void onAdClick();
	void onAdFailed();
	void onAdClosed();
}
