/* Stand-in for the Baidu Mobads ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app sid or placement id is empty. */
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd {
    private final String placeId;
    private InterstitialAdListener listener;

    public static void setAppSid(Activity activity, String sid) {
        AdView.setAppSid(activity, sid);
    }

    public InterstitialAd(Activity activity, AdSize size, String placeId) {
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdView.appSid.isEmpty() || placeId == null || placeId.isEmpty()) {
                    listener.onAdFailed("no ad");
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd(Activity host) {
        final Dialog dialog = new Dialog(host);
        AdView v = new AdView(host);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                listener.onAdClick(InterstitialAd.this);
            }
        });
        dialog.setContentView(v);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismissed();
            }
        });
        dialog.show();
        listener.onAdPresent();
    }
}
