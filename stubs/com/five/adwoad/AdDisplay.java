/* Stand-in for the Adwo ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id is empty. */
package com.five.adwoad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdDisplay {
    private final Activity activity;
    private final String pid;
    private final FullScreenAdListener listener;
    private Dialog dialog;

    public AdDisplay(Activity activity, String pid, boolean testMode, FullScreenAdListener listener) {
        this.activity = activity;
        this.pid = pid == null ? "" : pid;
        this.listener = listener;
    }

    public void prepareAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pid.isEmpty()) {
                    listener.onFailedToReceiveAd(new ErrorCode("no ad"));
                } else {
                    listener.onReceiveAd();
                    listener.onLoadAdComplete();
                }
            }
        });
    }

    public void displayAd() {
        dialog = new Dialog(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0xef, 0x6c, 0x00));
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
