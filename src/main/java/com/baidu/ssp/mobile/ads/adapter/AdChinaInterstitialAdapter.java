/*
 * Wraps one AdInterstitial from the AdChina library as an AdapterBase. handle() sets the library's
 * global AdManager options, then creates and starts the interstitial for the host Activity and
 * hands control back to the owning InterstitialAd. The library's listener callbacks feed the
 * shared click, close, show, fail and load bookkeeping. showAdNow displays what start() fetched,
 * so handle() must have created the interstitial field first.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.adchina.android.ads.AdManager;
import com.adchina.android.ads.api.AdInterstitial;
import com.adchina.android.ads.api.AdInterstitialListener;
import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;

public class AdChinaInterstitialAdapter extends AdapterBase implements AdInterstitialListener{
    public AdChinaInterstitialAdapter(InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }
    protected void log(String content) {
        AdLog.info("AdChinaAdapter " + content);
    }
    @Override
    public void handle() {
        InterstitialAd pr = rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        // The global options are set inside a try, so a failure here is only logged and the
        // interstitial is still created and started below.
        try {
            AdManager.setAnimation(false);
            LocationManager locationManager = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
            AdManager.setLocationManager(locationManager);
            AdManager.setDebugMode(false);
            AdManager.setLogMode(true);
        }
        catch(Exception e){
            log("adhcina err :"+e);
        }
        // adConfig.key identifies the ad slot, and the listener is attached before start() is
        // called.
        interstitial=new AdInterstitial(activity, adConfig.key);
        interstitial.setAdInterstitialListener(this);
        interstitial.start();
        // The load is reported and the ration advanced right after start(), without waiting for
        // onReceivedItstAd.
        pr.adManager.reportLoad();
        pr.changeRation();
    }

    @Override
    public void onClickItst() {
        clicked();
    }

    @Override
    public void onCloseItst() {
        closed();
    }

    @Override
    public void onDisplayItst() {
        showed();
    }

    @Override
    public void onFailedToReceiveItstAd() {
        failed();
    }

    @Override
    public void onReceivedItstAd() {
        loaded();
    }

    @Override
    public void showAdNow(Activity activty) {
        InterstitialAd pr = rationRef.get();
        if(pr!=null){
            // Needs the interstitial created by handle(); the activity argument is not used.
            interstitial.showItst();
        }
    }
    private AdInterstitial interstitial;
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
        // interstitial stays null when handle() returned early because the InterstitialAd or its
        // Activity had already been collected.
        if(interstitial!=null){
            interstitial.stop();
        }
    }
}
