/* Stand-in for the SmartMad ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the application id or ad space id is empty. */
package cn.smartmad.ads.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SMAdInterstitial {
    private final Activity activity;
    private final String adSpaceId;
    private SMAdInterstitialListener listener;

    public SMAdInterstitial(Activity activity, String adSpaceId, int type) {
        this.activity = activity;
        this.adSpaceId = adSpaceId;
    }

    public void setSMAdInterstitialListener(SMAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (SMAdManager.fills(adSpaceId)) {
                    listener.onReceiveAd(SMAdInterstitial.this);
                } else {
                    listener.onFailedToReceiveAd(SMAdInterstitial.this, SMRequestEventCode.NO_AD);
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
        ad.setBackgroundColor(Color.rgb(0x8d, 0x6e, 0x63));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAd();
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDetachedFromScreen(SMAdInterstitial.this);
            }
        });
        dialog.show();
        listener.onAttachedToScreen(SMAdInterstitial.this);
    }
}
