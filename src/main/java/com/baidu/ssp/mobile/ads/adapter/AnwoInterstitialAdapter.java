/*
 * Adapter for AdDisplay full-screen ads. handle() creates the display with adConfig.key, the
 * test-mode flag and itself as listener, asks it to prepare an ad, then reports the load and
 * advances the ration. Callbacks map to failure, load and close. willDestroy dismisses the display
 * and drops the reference.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;
import android.os.Handler;

import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;
import com.five.adwoad.AdDisplay;
import com.five.adwoad.ErrorCode;
import com.five.adwoad.FullScreenAdListener;

public class AnwoInterstitialAdapter extends AdapterBase implements FullScreenAdListener{
    public AnwoInterstitialAdapter(InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }

    protected void log(String content) {
        AdLog.info("AnwoInterAdapter " + content);
    }

    private AdDisplay display;
    Handler handler;
    @Override
    public void handle() {
        InterstitialAd pr = rationRef.get();
        // Created before the null checks, so it exists even when handle() returns early; new
        // Handler() binds to the calling thread's Looper, which that thread must have.
        handler = new Handler();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        display =new AdDisplay(activity, adConfig.key, DebugConfig.isTestMode(), this);
        display.prepareAd();
        pr.adManager.reportLoad();
        pr.changeRation();
    }

    @Override
    public void onAdDismiss() {
        closed();
    }

    @Override
    public void onFailedToReceiveAd(ErrorCode errorCode) {
        // The ErrorCode is not inspected; failed() acts only on the first failure.
        failed();
    }

    @Override
    public void onLoadAdComplete() {
        loaded();
    }

    /**
     * Receipt alone changes nothing; the adapter becomes ready only on onLoadAdComplete.
     */
    @Override
    public void onReceiveAd() {
    }

    @Override
    public void showAdNow(Activity activty) {
        // Any exception from displaying is logged instead of thrown, including display being null
        // after an early return in handle(), and showed() is then skipped.
        try{
            InterstitialAd pr = rationRef.get();
            if(pr!=null){
                display.displayAd();
                showed();
            }
        }catch(Exception e){
            log("showad:"+e);
        }
    }
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
        try {
            if (display != null) {
                display.dismiss();
                // Clearing the field makes a second willDestroy skip the dismiss.
                display = null;
            }
        } catch (Exception e) {
            log(""+e);
        }
    }

}
