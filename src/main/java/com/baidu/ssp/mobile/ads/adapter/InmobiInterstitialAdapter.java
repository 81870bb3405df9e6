/*
 * Loads and shows an InMobi interstitial for an InterstitialAd. handle initializes the SDK and
 * builds the interstitial with the same configured key, registers this adapter as listener and
 * starts the load. The SDK's listener calls then become the base class's loaded, failed, showed,
 * clicked and closed callbacks. showAdNow displays the interstitial created in handle, so handle
 * must run first.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

public class InmobiInterstitialAdapter extends AdapterBase implements IMInterstitialListener {

    private IMInterstitial interstitial;

    public InmobiInterstitialAdapter(InterstitialAd interstitialAd, Ration ration) {
        super(interstitialAd, ration);
    }

    protected void log(String msg) {
        AdLog.debug("InmobiAdapter " + msg);
    }

    /**
     * Returns without loading or reporting anything when either the InterstitialAd or its activity
     * reference yields null.
     */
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

        // 获得inmobi初始化对象
        InMobi.initialize(activity, adConfig.key);
        // 获得inmobi的广告对象
        interstitial = new IMInterstitial(activity, adConfig.key);
        interstitial.setIMInterstitialListener(this);
        // The listener is registered before the load starts. The load is counted and the ration
        // switched right after the request is issued, without waiting for a result callback.
        interstitial.loadInterstitial();
        // 统计请求
        interstitialAd.adManager.reportLoad();
        // 更换当前广告网络为即将显示的
        interstitialAd.changeRation();
    }

    public void onDismissInterstitialScreen(IMInterstitial ad) {
        closed();
    }

    public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
        failed();
    }

    public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params) {
        clicked();
    }

    public void onInterstitialLoaded(IMInterstitial interstitial) {
        // A loaded callback counts as success only if the interstitial reports READY; any other
        // state is treated as a failure.
        if (interstitial.getState() == IMInterstitial.State.READY) {
            loaded();
        } else {
            failed();
        }
    }

    /**
     * Leaving the application is not reported; clicks come through onInterstitialInteraction.
     */
    public void onLeaveApplication(IMInterstitial ad) {
    }

    public void onShowInterstitialScreen(IMInterstitial interstitial) {
        log("onShowInterstitialScreen, and state is " + interstitial.getState());
        showed();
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
