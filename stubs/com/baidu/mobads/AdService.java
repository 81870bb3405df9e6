/* Stand-in for the Baidu Mobads ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app sid or placement id is empty. */
package com.baidu.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdService {
    private final RelativeLayout container;
    private AdView view;

    public static void setChannelId(String channelId) {
    }

    public AdService(Activity activity, RelativeLayout container, ViewGroup.LayoutParams params,
            final AdViewListener listener, AdSize size, final String placeId) {
        this.container = container;
        final AdView v = new AdView(activity);
        view = v;
        container.addView(v, params);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                listener.onAdClick(new JSONObject());
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdView.appSid.isEmpty() || placeId == null || placeId.isEmpty()) {
                    listener.onAdFailed("no ad");
                } else {
                    listener.onAdReady(v);
                    listener.onAdShow(new JSONObject());
                }
            }
        });
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
