package com.baidu.ssp.mobile.zhitou;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ssp.mobile.loader.AdLoader;
import com.baidu.ssp.mobile.loader.AdRequest2;
import com.baidu.ssp.mobile.nativead.AdBaiduNativeResponse;

/**
 * A direct ad from the ad server itself: loads the creative through AdLoader and shows its text;
 * a tap opens its landing page. Shown in a parent view (banner, splash) or in a dialog
 * (interstitial).
 */
public class ZhitouAdView extends TextView implements AdRequest2.Listener {
    private final Activity activity;
    private final String adKey;
    private final String strategyId;
    private ZhitouAdListener listener;
    private AdBaiduNativeResponse response;

    public ZhitouAdView(Activity activity, String adKey, String strategyId) {
        super(activity);
        this.activity = activity;
        this.adKey = adKey;
        this.strategyId = strategyId;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response != null) {
                    response.handleClick();
                    if (listener != null) {
                        listener.onClickAd();
                    }
                }
            }
        });
    }

    public void setListener(ZhitouAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader loader = new AdLoader(activity, adKey, strategyId);
        loader.setAdListener(this);
        loader.loadAd(getResources().getDisplayMetrics().widthPixels, 0);
    }

    @Override
    public void onReceiveAd(AdBaiduNativeResponse response) {
        if (response == null) {
            onFailed("unreadable ad");
            return;
        }
        this.response = response;
        setText(response.getTitle() + "\n" + response.getDesc());
        if (listener != null) {
            listener.onReceiveAd();
        }
    }

    @Override
    public void onFailed(String reason) {
        if (listener != null) {
            listener.onFailedReceiveAd(reason);
        }
    }

    public void showInParent(ViewGroup parent) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this);
        if (listener != null) {
            listener.onPresent();
        }
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onPresent();
        }
    }
}
