/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onDismissInterstitialScreen(IMInterstitial ad);
    void onInterstitialFailed(IMInterstitial ad, IMErrorCode code);
    void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params);
    void onInterstitialLoaded(IMInterstitial ad);
    void onLeaveApplication(IMInterstitial ad);
    void onShowInterstitialScreen(IMInterstitial ad);
}
