package com.baidu.ssp.mobile.loader;

import android.content.Context;
import android.os.Handler;

import com.baidu.ssp.mobile.nativead.AdBaiduNativeResponse;

/** One direct-ad request: who asks, for what, and where the result is posted. */
public class AdRequest2 {
    /** Called on the handler's thread with the ad, or with the reason there is none. */
    public interface Listener {
        void onReceiveAd(AdBaiduNativeResponse response);

        void onFailed(String reason);
    }

    final Context context;
    final String appId;
    final String placeId;
    final Handler handler;
    final Listener listener;

    AdRequest2(Context context, String appId, String placeId, Handler handler, Listener listener) {
        this.context = context;
        this.appId = appId;
        this.placeId = placeId;
        this.handler = handler;
        this.listener = listener;
    }
}
