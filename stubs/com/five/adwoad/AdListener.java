/* Stand-in for the Adwo ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id is empty. */
package com.five.adwoad;

public interface AdListener {
    void onReceiveAd(AdwoAdView view);
    void onFailedToReceiveAd(AdwoAdView view, ErrorCode code);
    void onPresentScreen();
    void onDismissScreen();
}
