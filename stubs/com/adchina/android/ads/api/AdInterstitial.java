/* Stand-in for the AdChina ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad space id is empty. */
package com.adchina.android.ads.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdInterstitial {
    private final Activity activity;
    private final String adSpaceId;
    private AdInterstitialListener listener;
    private Dialog dialog;

    public AdInterstitial(Activity activity, String adSpaceId) {
        this.activity = activity;
        this.adSpaceId = adSpaceId == null ? "" : adSpaceId;
    }

    public void setAdInterstitialListener(AdInterstitialListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adSpaceId.isEmpty()) {
                    listener.onFailedToReceiveItstAd();
                } else {
                    listener.onReceivedItstAd();
                }
            }
        });
    }

    public void showItst() {
        dialog = new Dialog(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItst();
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onCloseItst();
            }
        });
        dialog.show();
        listener.onDisplayItst();
    }

    public void stop() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
