/* Stand-in for the AdChina ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad space id is empty. */
package com.adchina.android.ads.api;

public interface AdBannerListener {
    void onClickBanner(AdView view);
    void onFailedToReceiveAd(AdView view);
    void onReceiveAd(AdView view);
}
