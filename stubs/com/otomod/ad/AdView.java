/* Stand-in for the Otomod (Bailing) ad SDK (the ad service is not rebuilt): a plain placeholder view or popup; fills unless the ad key is empty. */
package com.otomod.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.otomod.ad.listener.O2OAdListener;

public class AdView extends TextView {
    private final Activity activity;
    private final String key;
    private final boolean popup;
    private O2OAdListener listener = new O2OAdListener() {
    };

    private AdView(Activity activity, String key, boolean popup) {
        super(activity);
        this.activity = activity;
        this.key = key == null ? "" : key;
        this.popup = popup;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xd9, 0x6a, 0x1e));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
                listener.onBannerLeaveApplication(AdView.this.key, "");
            }
        });
    }

    public static AdView createBanner(Activity activity, LinearLayout container, int type, String key) {
        AdView view = new AdView(activity, key, false);
        container.addView(view);
        return view;
    }

    public static AdView createPopup(Activity activity, String key) {
        return new AdView(activity, key, true);
    }

    public void isCraousel(boolean carousel) {
    }

    public void setAdListener(O2OAdListener listener) {
        this.listener = listener;
    }

    public void request() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (key.isEmpty()) {
                    listener.onAdFailed();
                    listener.onBannerFailedToReceiveAd(key, "no ad");
                } else if (popup) {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(AdView.this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            listener.onClose();
                        }
                    });
                    dialog.show();
                    listener.onAdSuccess();
                } else {
                    listener.onAdSuccess();
                    listener.onBannerReceiveAd(key, "");
                }
            }
        });
    }
}
