/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class IMBanner extends TextView {
    private final String appId;
    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int slotSize) {
        super(activity);
        this.appId = appId == null ? "" : appId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x00, 0x79, 0x6b));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerInteraction(IMBanner.this, new HashMap<String, String>());
            }
        });
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId.isEmpty()) {
                    listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
                } else {
                    listener.onBannerRequestSucceeded(IMBanner.this);
                }
            }
        });
    }
}
