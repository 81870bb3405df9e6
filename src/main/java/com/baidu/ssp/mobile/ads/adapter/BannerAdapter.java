package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.ad.BannerAd;
import com.baidu.ssp.mobile.adapter.AdAdapterCallback;
import com.baidu.ssp.mobile.adapter.AdChinaAdapter;
import com.baidu.ssp.mobile.adapter.AdwoAdapter;
import com.baidu.ssp.mobile.adapter.BaiduAdapter;
import com.baidu.ssp.mobile.adapter.BailingAdapter;
import com.baidu.ssp.mobile.adapter.DomobAdapter;
import com.baidu.ssp.mobile.adapter.InMobiAdapter;
import com.baidu.ssp.mobile.adapter.MobiSageAdapter;
import com.baidu.ssp.mobile.adapter.SmartMadAdapter;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

import java.lang.ref.WeakReference;

/**
 * Banner counterpart of AdapterBase: one ad network's banner inside a BannerAd. Network results
 * come back through loaded/failed/clicked; a failure marks the network failed and rolls the
 * BannerAd over to the next ration.
 */
public abstract class BannerAdapter {
    protected final WeakReference<BannerAd> adRef;
    protected final BannerAd bannerAd;
    protected Ration ration;
    private boolean hasFailed = false;
    private boolean ready = false;
    private long startedTime = System.currentTimeMillis();

    public BannerAdapter(BannerAd bannerAd, Ration ration) {
        this.adRef = new WeakReference<BannerAd>(bannerAd);
        this.bannerAd = bannerAd;
        this.ration = ration;
    }

    /** Ration types as in AdapterBase: 1-3 Baidu, 4 AdMob, 5 Domob, 6 MobiSage, 7 AdChina, 8 Adwo,
     * 9 Bailing, 10 InMobi, 11 Zhitou, 12 SmartMad. */
    private static BannerAdapter createAdapter(BannerAd ad, Ration ration) {
        if (ration.type == 11) {
            return new ZhitouDirectAdapter(ad, ration);
        }
        Activity activity = ad.activityRef.get();
        if (activity == null) {
            return null;
        }
        AdBaiduLayout layout = new AdBaiduLayout(activity, ad);
        switch (ration.type) {
            case 1:
            case 2:
            case 3:
                return new BaiduAdapter(layout, ration);
            case 4:
                return new AdAdapterCallback(layout, ration);
            case 5:
                return new DomobAdapter(layout, ration);
            case 6:
                return new MobiSageAdapter(layout, ration);
            case 7:
                return new AdChinaAdapter(layout, ration);
            case 8:
                return new AdwoAdapter(layout, ration);
            case 9:
                return new BailingAdapter(layout, ration);
            case 10:
                return new InMobiAdapter(layout, ration);
            case 12:
                return new SmartMadAdapter(layout, ration);
            default:
                AdLog.error("Unsupported ration type: " + ration.type);
                return null;
        }
    }

    public static BannerAdapter handle(BannerAd ad, Ration ration) throws Exception {
        BannerAdapter adapter = createAdapter(ad, ration);
        if (adapter == null) {
            throw new Exception("Invalid adapter");
        }
        adapter.handle();
        return adapter;
    }

    public abstract void handle();

    public abstract void showAdInParent(ViewGroup parent);

    public boolean isReady() {
        return ready;
    }

    public void loaded() {
        ready = true;
        bannerAd.countLoaded(true, System.currentTimeMillis() - startedTime);
        bannerAd.getAdListener().onAdLoaded();
        bannerAd.adManager.reportLoad();
    }

    public void failed() {
        ready = false;
        if (!hasFailed) {
            hasFailed = true;
            bannerAd.adManager.reportFailure(ration.type);
            bannerAd.countLoaded(false, System.currentTimeMillis() - startedTime);
            bannerAd.rollover();
        }
    }

    public void clicked() {
        bannerAd.countClick();
        bannerAd.getAdListener().onAdClick();
    }

    public void showed() {
        bannerAd.getAdListener().onAdPresent();
    }

    public void closed() {
        bannerAd.getAdListener().onAdClosed();
    }

    public void willDestroy() {
        AdLog.info("Generic banner adapter will get destroyed");
    }
}
