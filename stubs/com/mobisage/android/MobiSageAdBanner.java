/* Stand-in for the MobiSage ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or ad slot id is empty. */
package com.mobisage.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MobiSageAdBanner {
    private final String slotId;
    private final TextView view;
    private MobiSageAdBannerListener listener;

    public MobiSageAdBanner(Activity activity, String slotId) {
        this.slotId = slotId;
        view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x28, 0x35, 0x93));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMobiSageBannerClick(MobiSageAdBanner.this);
            }
        });
    }

    public void setAdRefreshInterval(int interval) {
    }

    /** The ad is requested once a listener is set. */
    public void setMobiSageAdBannerListener(MobiSageAdBannerListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobiSageManager.getInstance().fills(slotId)) {
                    listener.onMobiSageBannerShow(MobiSageAdBanner.this);
                } else {
                    listener.onMobiSageBannerError(MobiSageAdBanner.this, "no ad");
                }
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroyAdView() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
