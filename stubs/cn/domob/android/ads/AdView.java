/* Stand-in for the Domob ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or placement id is empty. */
package cn.domob.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private final boolean fills;
    private AdEventListener listener;

    public AdView(Activity activity, String publisherId, String placementId) {
        super(activity);
        fills = publisherId != null && !publisherId.isEmpty() && placementId != null && !placementId.isEmpty();
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(AdView.this);
            }
        });
    }

    /** The ad is requested once a listener is set. */
    public void setAdEventListener(AdEventListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    listener.onEventAdReturned(AdView.this);
                } else {
                    listener.onAdFailed(AdView.this, AdManager.ErrorCode.NO_FILL);
                }
            }
        });
    }
}
