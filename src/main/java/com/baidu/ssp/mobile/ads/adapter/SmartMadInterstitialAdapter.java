/*
 * Loads and shows a SmartMad interstitial for an InterstitialAd. handle sets the SDK application
 * id from the configured key and its debug flag, builds the interstitial from the secondary key,
 * registers this adapter as listener and requests an ad. SDK callbacks then map to the base
 * class's loaded, failed, showed, clicked and closed. showAdNow shows the interstitial built in
 * handle, so handle must have run first.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import cn.smartmad.ads.android.SMAdInterstitial;
import cn.smartmad.ads.android.SMAdInterstitialListener;
import cn.smartmad.ads.android.SMAdManager;
import cn.smartmad.ads.android.SMRequestEventCode;

import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

public class SmartMadInterstitialAdapter extends AdapterBase implements SMAdInterstitialListener {

	private SMAdInterstitial interstitial;

	public SmartMadInterstitialAdapter(InterstitialAd interstitialAd,
			Ration ration) {
		super(interstitialAd, ration);
	}

	protected void log(String msg) {
		AdLog.debug("SmartMadAdapter " + msg);
	}

	@Override
	public void handle() {
		// 取到InterstitialAd对象
		final InterstitialAd interstitialAd = rationRef.get();
		if (interstitialAd == null) {
			return;
		}

		final Activity activity = interstitialAd.activityRef.get();
		if (activity == null) {
			return;
		}

		// 获得SmartMad初始化对象
		SMAdManager.setApplicationId(activity, adConfig.key);
		// SDK debug mode follows the app-wide debug setting.
		SMAdManager.setDebugMode(DebugConfig.isDebug());
		// 获得SmartMad的广告对象
		interstitial = new SMAdInterstitial(activity, adConfig.secondaryKey, 1);
		
		interstitial.setSMAdInterstitialListener(this);
		// The load is counted and the ration switched as soon as the request is made, before any
		// result callback.
		interstitial.requestAd();

		// 统计请求
		interstitialAd.adManager.reportLoad();
		// 更换当前广告网络为即将显示的
		interstitialAd.changeRation();
	}

	/**
	 * Attachment to the screen is what counts as a show, and detachment counts as a close.
	 */
	public void onAttachedToScreen(SMAdInterstitial ad) {
		showed();
	}

	public void onClickAd() {
		clicked();
	}

	public void onDetachedFromScreen(SMAdInterstitial ad) {
		closed();
	}

	public void onFailedToReceiveAd(SMAdInterstitial sOpenView,
			SMRequestEventCode code) {
		failed();
	}

	public void onLeaveApplication(SMAdInterstitial ad) {
	}

	public void onReceiveAd(SMAdInterstitial ad) {
		loaded();
	}

	@Override
	public void showAdNow(Activity activity) {
		// 取到InterstitialAd对象
		final InterstitialAd interstitialAd = rationRef.get();
		if (interstitialAd == null) {
			return;
		}

		interstitial.show();
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
	}

}
