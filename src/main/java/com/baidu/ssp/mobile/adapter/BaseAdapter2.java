package com.baidu.ssp.mobile.adapter;

import android.view.ViewGroup;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.ads.adapter.BannerAdapter;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

import java.lang.ref.WeakReference;

/**
 * Base of the banner adapters whose network puts its own view into an AdBaiduLayout; the layout
 * is what the BannerAd adds to the app's parent view.
 */
public abstract class BaseAdapter2 extends BannerAdapter {
    protected final WeakReference<AdBaiduLayout> layoutRef;
    private final AdBaiduLayout layout;

    public BaseAdapter2(AdBaiduLayout layout, Ration ration) {
        super(layout.bannerAd, ration);
        this.layout = layout;
        this.layoutRef = new WeakReference<AdBaiduLayout>(layout);
        // This network's ration is the one the view/click pings now report.
        layout.bannerAd.changeRation();
    }

    public void failed(String reason) {
        AdLog.info("Ad network " + ration.type + " failed: " + reason);
        failed();
    }

    @Override
    public void showAdInParent(ViewGroup parent) {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout);
    }
}
