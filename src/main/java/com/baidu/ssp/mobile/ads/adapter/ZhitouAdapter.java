/*
 * Interstitial adapter for the Zhitou ad view. handle builds the view from the ad manager's key
 * and the configured strategy id, listens to it and starts loading, then reports the load and
 * switches the ration. The view's listener events become the base class's showed, closed, clicked,
 * loaded and failed callbacks. showAdNow asks the view to show itself in the given activity and
 * needs handle to have created it first.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.zhitou.ZhitouAdListener;
import com.baidu.ssp.mobile.zhitou.ZhitouAdView;

public class ZhitouAdapter extends AdapterBase implements ZhitouAdListener {

    private ZhitouAdView zhitouAdView;

    public ZhitouAdapter(InterstitialAd interstitialAd, Ration ration) {
        super(interstitialAd, ration);
    }

    protected void log(String msg) {
        AdLog.debug("ZhitouAdapter " + msg);
    }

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

        // 获得直投的广告对象
        zhitouAdView = new ZhitouAdView(activity, interstitialAd.adManager.adKey, adConfig.strategyId + "");
        zhitouAdView.setListener(this);
        zhitouAdView.loadAd();
        // 统计请求
        interstitialAd.adManager.reportLoad();
        // 更换当前广告网络对象为即将显示
        interstitialAd.changeRation();
    }

    public void onPresent() {
        showed();
    }

    @Override
    public void onClose() {
        closed();
    }

    @Override
    public void onClickAd() {
        clicked();
    }

    @Override
    public void onReceiveAd() {
        loaded();
    }

    @Override
    public void onFailedReceiveAd(String reason) {
        // The failure reason is dropped; only the fact of failure is passed on.
        failed();
    }

    @Override
    public void showAdNow(Activity activity) {
        // 取到InterstitialAd对象
        final InterstitialAd interstitialAd = rationRef.get();
        if (interstitialAd == null) {
            return;
        }

        zhitouAdView.show(activity);
    }

    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }

}
