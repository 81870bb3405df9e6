package com.baidu.ssp.mobile.loader;

import android.content.Context;
import android.os.Handler;

/** Loads one direct ad from the ad server on a background thread (AdLoadTask). */
public class AdLoader {
    private final Context context;
    private final String appId;
    private final String placeId;
    /** Created on the calling thread, which gets the result. */
    private final Handler handler = new Handler();
    private AdRequest2.Listener listener;

    public AdLoader(Context context, String appId, String placeId) {
        this.context = context;
        this.appId = appId;
        this.placeId = placeId;
    }

    public void setAdListener(AdRequest2.Listener listener) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        new AdLoadTask(new AdRequest2(context, appId, placeId, handler, listener), new AdConfigLoader(), width, height)
                .start();
    }
}
