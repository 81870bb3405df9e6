/*
 * Domob interstitial adapter. handle() creates the library's InterstitialAd from adConfig.key and
 * adConfig.secondaryKey, registers itself as the listener, starts loading, then reports the load
 * and advances the ration. Ready, present, click, dismiss and failure callbacks are passed to
 * AdapterBase. The leave-application and landing-page callbacks have empty bodies and change no
 * state.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import cn.domob.android.ads.AdManager;
import cn.domob.android.ads.InterstitialAd;
import cn.domob.android.ads.InterstitialAdListener;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;

public class DomobInterstitialAdapter extends AdapterBase implements InterstitialAdListener {
    public DomobInterstitialAdapter(com.baidu.ssp.mobile.ad.InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }
    protected void log(String content) {
        AdLog.info("DomobAdapter " + content);
    }
    private InterstitialAd interstitial;
    @Override
    public void handle() {
        com.baidu.ssp.mobile.ad.InterstitialAd pr = rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        // Both config keys go to the library constructor, and the listener is set before loading
        // starts.
        interstitial = new InterstitialAd(activity, adConfig.key, adConfig.secondaryKey);
        interstitial.setInterstitialAdListener(this);
        interstitial.loadInterstitialAd();
        this.ration.adManager.reportLoad();
        this.ration.changeRation();
    }

    @Override
    public void onInterstitialAdClicked(InterstitialAd arg0) {
        clicked();
    }

    @Override
    public void onInterstitialAdDismiss() {
        closed();
    }

    @Override
    public void onInterstitialAdFailed(AdManager.ErrorCode arg0) {
        // The error code is not inspected; failed() handles every failure the same way and acts
        // only on the first.
        failed();
    }

    @Override
    public void onInterstitialAdLeaveApplication() {

    }

    @Override
    public void onInterstitialAdPresent() {
        // Presentation comes from this callback rather than from showAdNow.
        showed();
    }

    @Override
    public void onInterstitialAdReady() {
        loaded();
    }

    @Override
    public void onLandingPageClose() {

    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void showAdNow(Activity activty) {
        com.baidu.ssp.mobile.ad.InterstitialAd pr = rationRef.get();
        if(pr!=null){
            // Needs the interstitial created by handle() and shows it on the activity passed in.
            interstitial.showInterstitialAd(activty);
        }
    }
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }
}
