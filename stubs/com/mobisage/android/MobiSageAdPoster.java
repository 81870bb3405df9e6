/* Stand-in for the MobiSage ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or ad slot id is empty. */
package com.mobisage.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MobiSageAdPoster {
    private final Activity activity;
    private final String slotId;
    private MobiSageAdPosterListener listener;

    public MobiSageAdPoster(Activity activity, String slotId, int type) {
        this.activity = activity;
        this.slotId = slotId;
    }

    /** The poster is requested once a listener is set. */
    public void setMobiSageAdPosterListener(MobiSageAdPosterListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobiSageManager.getInstance().fills(slotId)) {
                    listener.onMobiSagePosterPreShow();
                } else {
                    listener.onMobiSagePosterError("no ad");
                }
            }
        });
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x28, 0x35, 0x93));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMobiSagePosterClick();
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onMobiSagePosterClose();
            }
        });
        dialog.show();
    }
}
