package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner adapter; GoogleAdListener reports the network's events back to it.
 */
public class AdAdapterCallback extends BaseAdapter2 {

    public AdAdapterCallback(AdBaiduLayout adBaiduLayout, Ration ration) {
        super(adBaiduLayout, ration);
    }

    protected void log(String message) {
        AdLog.log("AdMobAdapter " + message);
    }

    @Override
    public void handle() {
        AdBaiduLayout view = layoutRef.get();
        if (view == null) {
            return;
        }
        final Activity activity = view.activityRef.get();
        if (activity == null) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(ration.key);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new GoogleAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        view.handler.post(new AdBaiduLayout.AddViewRunnable(view, adView));
    }
}
