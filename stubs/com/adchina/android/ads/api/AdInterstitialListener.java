/* Stand-in for the AdChina ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad space id is empty. */
package com.adchina.android.ads.api;

public interface AdInterstitialListener {
    void onClickItst();
    void onCloseItst();
    void onDisplayItst();
    void onFailedToReceiveItstAd();
    void onReceivedItstAd();
}
