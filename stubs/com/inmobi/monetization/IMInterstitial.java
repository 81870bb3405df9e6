/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.monetization;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class IMInterstitial {
    public enum State {
        INIT, LOADING, READY, ACTIVE
    }

    private final Activity activity;
    private final String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId == null ? "" : appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void loadInterstitial() {
        state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId.isEmpty()) {
                    state = State.INIT;
                    listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
                } else {
                    state = State.READY;
                    listener.onInterstitialLoaded(IMInterstitial.this);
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
        ad.setBackgroundColor(Color.rgb(0x00, 0x79, 0x6b));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialInteraction(IMInterstitial.this, new HashMap<String, String>());
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                state = State.INIT;
                listener.onDismissInterstitialScreen(IMInterstitial.this);
            }
        });
        dialog.show();
        state = State.ACTIVE;
        listener.onShowInterstitialScreen(IMInterstitial.this);
    }
}
