/*
 * Baidu Mobads interstitial adapter, chosen for config types 1 to 3. handle() sets the channel,
 * app id and app secret on the library's static setters, creates an InterstitialGame-sized
 * interstitial for the host's place id, and starts loading before reporting and advancing the
 * ration. Each library callback maps onto exactly one AdapterBase event. showAdNow shows on the
 * activity it is given.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.mobads.AdService;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;

public class BaiduInterstitialAdapter extends AdapterBase implements InterstitialAdListener {
    public BaiduInterstitialAdapter(com.baidu.ssp.mobile.ad.InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }
    protected void log(String content) {
        AdLog.info("BaiduAdapter " + content);
    }
    InterstitialAd interstitial;
    @Override
    public void handle() {
        com.baidu.ssp.mobile.ad.InterstitialAd pr = rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        AdService.setChannelId("YOUR_CHANNEL_ID");
        InterstitialAd.setAppSid(activity, adConfig.key);
        // The app secret is secondaryKey when that is present and non-empty; if it is null or
        // empty, adConfig.key is used for both the app id and the secret.
        if (adConfig.secondaryKey != null
                && !adConfig.secondaryKey.equals("")) {
            AdView.setAppSec(activity, adConfig.secondaryKey);
        } else {
            AdView.setAppSec(activity, adConfig.key);
        }
        // The placement comes from the host InterstitialAd's place id, not from adConfig.
        interstitial=new InterstitialAd(activity, AdSize.InterstitialGame, pr.getPlaceId());
        interstitial.setListener(this);
        interstitial.loadAd();
        pr.adManager.reportLoad();
        pr.changeRation();
    }

    @Override
    public void onAdClick(InterstitialAd arg0) {
        clicked();
    }

    @Override
    public void onAdDismissed() {
        closed();
    }

    @Override
    public void onAdFailed(String arg0) {
        failed();
    }

    @Override
    public void onAdPresent() {
        // Presentation comes from the library callback, not from showAdNow.
        showed();
    }

    @Override
    public void onAdReady() {
        loaded();
    }

    @Override
    public void showAdNow(Activity activty) {
        com.baidu.ssp.mobile.ad.InterstitialAd pr = rationRef.get();
        if(pr!=null){
            AdLog.info("baidu adapter showAdNow");
            // Shows on the activity passed in, which may differ from the one the ad was loaded
            // with, and needs the interstitial made in handle().
            interstitial.showAd(activty);
        }
    }
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }
}
