/* Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad unit id is empty (then error 3, no fill). */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
