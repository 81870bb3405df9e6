/*
 * Banner counterpart of the Zhitou interstitial adapter. handle builds a Zhitou ad view from the
 * ad manager's key and the ration's strategy id, listens to it and starts loading, then reports
 * the load and switches the ration. View events map to the base banner callbacks. showAdInParent
 * places the view inside the given parent, so it needs handle to have created the view.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.ssp.mobile.ad.BannerAd;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.zhitou.ZhitouAdListener;
import com.baidu.ssp.mobile.zhitou.ZhitouAdView;

public class ZhitouDirectAdapter extends BannerAdapter implements ZhitouAdListener {

    private ZhitouAdView zhitouAdView;

    public ZhitouDirectAdapter(BannerAd bannerAd, Ration ration) {
        super(bannerAd, ration);
    }

    protected void log(String msg) {
        AdLog.debug("ZhitouDirectAdapter " + msg);
    }

    /**
     * Nothing is loaded or reported if the BannerAd or its activity reference yields null.
     */
    @Override
    public void handle() {
        // 取到BannerAd对象
        final BannerAd bannerAd = adRef.get();
        if (bannerAd == null) {
            return;
        }

        final Activity activity = bannerAd.activityRef.get();
        if (activity == null) {
            return;
        }

        // 获得直投的广告对象
        zhitouAdView = new ZhitouAdView(activity, bannerAd.adManager.adKey, ration.strategyId + "");
        zhitouAdView.setListener(this);
        zhitouAdView.loadAd();
        // 统计请求
        bannerAd.adManager.reportLoad();
        // 更换当前广告网络对象为即将显示
        bannerAd.changeRation();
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
        failed();
    }

    @Override
    public void showAdInParent(ViewGroup parent) {
        zhitouAdView.showInParent(parent);
    }

    @Override
    public void willDestroy() {
        log("AdView will get destroyed");
    }

}
