/* Stand-in for the Baidu Mobads ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app sid or placement id is empty. */
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdClick(InterstitialAd ad);
    void onAdDismissed();
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdReady();
}
