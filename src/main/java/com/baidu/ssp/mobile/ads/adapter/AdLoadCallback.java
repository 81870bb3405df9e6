/*
 * Adapter for the otomod AdView popup, which fetches nothing in advance. handle() only reports a
 * load, advances the ration and posts an EmptyLoadRunnable for this adapter to the ration's
 * handler. The real request is made in showAdNow. Because fetching and display happen together,
 * success goes to showedForNoLoad, which records the load time and presentation in one step.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;
import com.otomod.ad.AdView;
import com.otomod.ad.listener.O2OAdListener;

public class AdLoadCallback extends AdapterBase implements O2OAdListener {
    public AdLoadCallback(InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }

    protected void log(String content) {
        AdLog.info("BailingAdapter " + content);
    }

    private AdView popup;

    @Override
    public void handle() {
        InterstitialAd pr = rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        // Uses the strong ration field rather than pr; both point to the InterstitialAd given to
        // the constructor.
        this.ration.adManager.reportLoad();
        this.ration.changeRation();
        this.ration.handler.post(new EmptyLoadRunnable(this));
    }

    @Override
    public void onAdFailed() {
        failed();
    }

    @Override
    public void onAdSuccess() {
        showedForNoLoad();
    }

    @Override
    public void onClick() {
        clicked();
    }

    @Override
    public void onClose() {
        closed();
    }

    @Override
    public void showAdNow(Activity activty) {
        InterstitialAd pr = rationRef.get();
        if (pr != null) {
            // Restarts the timer, so showedForNoLoad measures from this request and not from when
            // the adapter was created.
            resetStartedTime();
            // Each call builds a new popup and replaces any earlier one held in the field.
            this.popup = AdView.createPopup(activty, adConfig.key);
            popup.setAdListener(this);
            popup.request();
        }
    }
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }
}
