package com.baidu.ssp.mobile.core.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ads.core.AdRotator;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.zhitou.ZhitouAdListener;
import com.baidu.ssp.mobile.zhitou.ZhitouAdView;

import java.lang.ref.WeakReference;

/**
 * Splash-slot adapter for AdRotator. Only the ad server's own direct ads (ration type 11) fill
 * splash slots; other types are refused, which makes the rotator roll over.
 */
public class AdapterFactory implements ZhitouAdListener {
    private final WeakReference<AdRotator> ownerRef;
    private final Ration ration;
    private final long startedTime = System.currentTimeMillis();
    private boolean hasFailed = false;
    private ZhitouAdView adView;

    private AdapterFactory(AdRotator owner, Ration ration) {
        this.ownerRef = new WeakReference<AdRotator>(owner);
        this.ration = ration;
    }

    public static AdapterFactory handle(AdRotator owner, Ration ration) throws Exception {
        if (ration.type != 11) {
            throw new Exception("Invalid adapter for a splash slot: " + ration.type);
        }
        AdapterFactory adapter = new AdapterFactory(owner, ration);
        adapter.handle();
        return adapter;
    }

    private void handle() {
        AdRotator owner = ownerRef.get();
        Activity activity = owner == null ? null : owner.activity.get();
        if (activity == null) {
            return;
        }
        adView = new ZhitouAdView(activity, owner.getPlaceId(), ration.strategyId + "");
        adView.setListener(this);
        adView.loadAd();
        owner.rationManager.reportLoad();
        owner.changeRation();
    }

    @Override
    public void onReceiveAd() {
        AdRotator owner = ownerRef.get();
        if (owner == null) {
            return;
        }
        owner.countLoaded(true, System.currentTimeMillis() - startedTime);
        adView.showInParent(owner.getParentView());
        owner.getAdListener().onAdLoaded();
    }

    @Override
    public void onFailedReceiveAd(String reason) {
        AdRotator owner = ownerRef.get();
        if (owner == null || hasFailed) {
            return;
        }
        hasFailed = true;
        AdLog.info("Splash ad failed: " + reason);
        owner.rationManager.reportFailure(ration.type);
        owner.countLoaded(false, System.currentTimeMillis() - startedTime);
        owner.rollover();
    }

    @Override
    public void onPresent() {
    }

    @Override
    public void onClickAd() {
        AdRotator owner = ownerRef.get();
        if (owner != null) {
            owner.countClick();
            owner.getAdListener().onAdClick();
        }
    }

    @Override
    public void onClose() {
        AdRotator owner = ownerRef.get();
        if (owner != null) {
            owner.getAdListener().onAdClose();
        }
    }

    public void willDestroy() {
        AdLog.info("Splash adapter will get destroyed");
    }
}
