/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
    void onBannerInteraction(IMBanner banner, Map<String, String> params);
    void onBannerRequestFailed(IMBanner banner, IMErrorCode code);
    void onBannerRequestSucceeded(IMBanner banner);
    void onDismissBannerScreen(IMBanner banner);
    void onLeaveApplication(IMBanner banner);
    void onShowBannerScreen(IMBanner banner);
}
