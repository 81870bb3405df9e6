/*
 * Adapter for Google Mobile Ads interstitials. handle() creates the library's InterstitialAd for
 * adConfig.key, attaches an AdMobListener built around this adapter and loads it. The request is
 * built from DebugConfig targeting values, and afterwards the load is reported and the ration
 * advanced. showAdNow shows the ad only if the library says it has loaded; otherwise it logs and
 * does nothing.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.util.NetworkUtil;
import com.baidu.ssp.mobile.model.Ration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Set;

public class AdapterCallback extends AdapterBase {

    /**
     * The host type is written fully qualified because the imported InterstitialAd is the Google
     * library class.
     */
    public AdapterCallback(com.baidu.ssp.mobile.ad.InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }
    /**
     * Maps DebugConfig's gender to the integer for setGender: MALE gives 1, FEMALE gives 2,
     * anything else stays 0.
     */
    protected int gender() {
        int gender=0;
        switch (DebugConfig.getGender()) {
        case MALE:
            gender=1;
            break;
        case FEMALE:
            gender=2;
            break;
        default:
            break;
        }
        return gender;
    }
    /**
     * In test mode the hashed Android id of the host activity is added as a test device, then
     * gender, birthday and each keyword are added. An exception part way through is logged, and
     * the request is still built with whatever was set before it.
     */
    protected AdRequest buildRequest(com.baidu.ssp.mobile.ad.InterstitialAd ration) {
        AdRequest.Builder request = new AdRequest.Builder();
        try {
            if (DebugConfig.isTestMode()) {
                // to receive test ads
                Activity hostActivity = ration.activityRef.get();
                // The activity may already be collected; no test device is added then.
                if (hostActivity != null)
                    request.addTestDevice(NetworkUtil
                            .getHashedAndroidId(hostActivity.getApplicationContext()));
            }
            int gender = gender();
            request.setGender(gender);
            if (DebugConfig.getBirthday() != null) {
                request.setBirthday(DebugConfig.getBirthday().getTime());
            }
            Set<String> keywords = DebugConfig.getKeywords();
            if (null != keywords) {
                for (String k : keywords) {
                    request.addKeyword(k);
                }
            }
        } catch (Exception result) {
            log("requestForAdBaiduLayout:" + result);
        }
        return request.build();
    }

    protected void log(String content) {
        AdLog.info("AdmobAdapter " + content);
    }
    private InterstitialAd interstitial;
    @Override
    public void handle() {
        final com.baidu.ssp.mobile.ad.InterstitialAd pr = this.rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if(activity==null)
            return;
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adConfig.key);
        interstitial.setAdListener(adListener);
        AdRequest request = buildRequest(pr);
        interstitial.loadAd(request);
        this.ration.adManager.reportLoad();
        this.ration.changeRation();
    }
    /**
     * An instance field initialiser runs before handle() can be called, so the listener already
     * exists when handle() attaches it.
     */
    private AdListener adListener = new AdMobListener(this);
    @Override
    public void showAdNow(Activity activity) {
        com.baidu.ssp.mobile.ad.InterstitialAd pr = rationRef.get();
        if(pr!=null){
            // isLoaded() is the only readiness check, and interstitial must already have been
            // created by handle().
            if(interstitial.isLoaded()){
                interstitial.show();
            }else{
                log("shownow:ad not ready when show;");
            }
        }
    }
    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }
}
