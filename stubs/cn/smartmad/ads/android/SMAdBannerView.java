/* Stand-in for the SmartMad ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the application id or ad space id is empty. */
package cn.smartmad.ads.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SMAdBannerView extends TextView {
    private final String adSpaceId;
    private SMAdBannerListener listener;

    public SMAdBannerView(Activity activity, String adSpaceId, int size) {
        super(activity);
        this.adSpaceId = adSpaceId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x8d, 0x6e, 0x63));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickedAd();
            }
        });
    }

    /** The ad is requested once a listener is set. */
    public void setSMAdBannerListener(SMAdBannerListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (SMAdManager.fills(adSpaceId)) {
                    listener.onReceivedAd(SMAdBannerView.this);
                } else {
                    listener.onFailedToReceiveAd(SMAdBannerView.this, SMRequestEventCode.NO_AD);
                }
            }
        });
    }
}
