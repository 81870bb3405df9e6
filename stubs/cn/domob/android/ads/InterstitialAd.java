/* Stand-in for the Domob ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or placement id is empty. */
package cn.domob.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {
    private final boolean fills;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String publisherId, String placementId) {
        fills = publisherId != null && !publisherId.isEmpty() && placementId != null && !placementId.isEmpty();
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    listener.onInterstitialAdReady();
                } else {
                    listener.onInterstitialAdFailed(AdManager.ErrorCode.NO_FILL);
                }
            }
        });
    }

    public void showInterstitialAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialAdClicked(InterstitialAd.this);
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onInterstitialAdDismiss();
            }
        });
        dialog.show();
        listener.onInterstitialAdPresent();
    }
}
