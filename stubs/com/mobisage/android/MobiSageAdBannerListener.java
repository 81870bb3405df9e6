/* Stand-in for the MobiSage ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or ad slot id is empty. */
package com.mobisage.android;

public interface MobiSageAdBannerListener {
    void onMobiSageBannerClick(MobiSageAdBanner banner);
    void onMobiSageBannerError(MobiSageAdBanner banner, String error);
    void onMobiSageBannerHideWindow(MobiSageAdBanner banner);
    void onMobiSageBannerPopupWindow(MobiSageAdBanner banner);
    void onMobiSageBannerShow(MobiSageAdBanner banner);
}
