/* Stand-in for the Adwo ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id is empty. */
package com.five.adwoad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdwoAdView extends TextView {
    private final String pid;
    private AdListener listener;

    public AdwoAdView(Activity activity, String pid, boolean testMode, int refreshInterval) {
        super(activity);
        this.pid = pid == null ? "" : pid;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xef, 0x6c, 0x00));
    }

    /** The ad is requested once a listener is set. */
    public void setListener(AdListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pid.isEmpty()) {
                    listener.onFailedToReceiveAd(AdwoAdView.this, new ErrorCode("no ad"));
                } else {
                    listener.onReceiveAd(AdwoAdView.this);
                }
            }
        });
    }
}
