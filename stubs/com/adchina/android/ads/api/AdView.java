/* Stand-in for the AdChina ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad space id is empty. */
package com.adchina.android.ads.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final String adSpaceId;
    private AdBannerListener listener;

    public AdView(Activity activity, String adSpaceId, boolean autoStart, boolean fullScreen) {
        super(activity);
        this.adSpaceId = adSpaceId == null ? "" : adSpaceId;
    }

    public void setAdBannerListener(AdBannerListener listener) {
        this.listener = listener;
    }

    public void setAdRefreshTime(int seconds) {
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adSpaceId.isEmpty()) {
                    listener.onFailedToReceiveAd(AdView.this);
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickBanner(AdView.this);
                    }
                });
                addView(ad);
                listener.onReceiveAd(AdView.this);
            }
        });
    }
}
