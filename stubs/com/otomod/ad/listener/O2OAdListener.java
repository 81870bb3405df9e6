/* Stand-in for the Otomod (Bailing) ad SDK (the ad service is not rebuilt): a plain placeholder view or popup; fills unless the ad key is empty. */
package com.otomod.ad.listener;

/** Banner and popup events; the SDK's versions differ, so every method has an empty default. */
public interface O2OAdListener {
    default void onAdSuccess() {
    }

    default void onAdFailed() {
    }

    default void onClick() {
    }

    default void onClose() {
    }

    default void onBannerReceiveAd(String adId, String info) {
    }

    default void onBannerFailedToReceiveAd(String adId, String reason) {
    }

    default void onBannerPresentScreen(String adId, String info) {
    }

    default void onBannerLeaveApplication(String adId, String info) {
    }
}
