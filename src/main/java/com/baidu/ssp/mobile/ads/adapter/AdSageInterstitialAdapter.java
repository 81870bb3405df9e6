/*
 * Adapter for MobiSageAdPoster interstitials. handle() initialises the shared MobiSageManager with
 * adConfig.key, builds a poster from adConfig.secondaryKey with itself as listener, then reports
 * the load and advances the ration. Poster callbacks become click, close, failure and load events
 * in AdapterBase. showAdNow uses the poster made in handle().
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;
import com.mobisage.android.MobiSageAdPoster;
import com.mobisage.android.MobiSageAdPosterListener;
import com.mobisage.android.MobiSageManager;

public class AdSageInterstitialAdapter extends AdapterBase implements MobiSageAdPosterListener {
    public AdSageInterstitialAdapter(InterstitialAd ration, Ration adConfig) {
        super(ration, adConfig);
    }
    protected void log(String content) {
        AdLog.info("AdsageAdapter " + content);
    }
    private MobiSageAdPoster poster;
    @Override
    public void handle() {
        InterstitialAd pr = rationRef.get();
        if (pr == null)
            return;
        Activity activity = pr.activityRef.get();
        if (activity == null)
            return;
        // The manager gets the primary key, while the poster below gets secondaryKey.
        MobiSageManager.getInstance().initMobiSageManager(activity, adConfig.key);
        poster = new MobiSageAdPoster(activity, adConfig.secondaryKey,
                0);

        poster.setMobiSageAdPosterListener(this);  // 设置广告监听接口
        pr.adManager.reportLoad();
        pr.changeRation();
    }

    @Override
    public void onMobiSagePosterClick() {
        clicked();
    }

    @Override
    public void onMobiSagePosterClose() {
        closed();
    }

    @Override
    public void onMobiSagePosterError(String errString) {
        // The error text is ignored; the failure goes through failed(), which acts only on the
        // first failure.
        failed();
    }

    @Override
    public void onMobiSagePosterPreShow() {
        // The pre-show callback is the load signal: loaded() sets ready and records the load time.
        loaded();
    }

    @Override
    public void showAdNow(Activity activty) {
        InterstitialAd pr = rationRef.get();
        if(pr!=null){
            poster.show();
            // Presentation is reported right after show() is called, not from a listener callback.
            showed();
        }
    }

    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }
}
