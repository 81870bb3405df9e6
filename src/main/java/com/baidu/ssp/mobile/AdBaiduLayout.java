package com.baidu.ssp.mobile;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.ssp.mobile.ad.BannerAd;
import com.baidu.ssp.mobile.model.AdStatus;

import java.lang.ref.WeakReference;

/**
 * The container one banner adapter's network view lives in, carrying the BannerAd's activity,
 * handler and slot status for the adapter.
 */
public class AdBaiduLayout extends RelativeLayout {
    public final BannerAd bannerAd;
    public final WeakReference<Activity> activityRef;
    public final Handler handler;
    public final AdStatus status;

    public AdBaiduLayout(Activity activity, BannerAd bannerAd) {
        super(activity);
        this.bannerAd = bannerAd;
        this.activityRef = bannerAd.activityRef;
        this.handler = bannerAd.handler;
        this.status = bannerAd.status;
    }

    public String getPlaceId() {
        return bannerAd.adManager.adKey;
    }

    /** Replaces what the layout shows with the network's view. */
    public static class AddViewRunnable implements Runnable {
        private final AdBaiduLayout layout;
        private final View view;

        public AddViewRunnable(AdBaiduLayout layout, View view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public void run() {
            layout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
