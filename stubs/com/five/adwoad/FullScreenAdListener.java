/* Stand-in for the Adwo ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id is empty. */
package com.five.adwoad;

public interface FullScreenAdListener {
    void onReceiveAd();
    void onFailedToReceiveAd(ErrorCode code);
    void onLoadAdComplete();
    void onAdDismiss();
}
