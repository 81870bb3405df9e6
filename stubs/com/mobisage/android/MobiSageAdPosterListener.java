/* Stand-in for the MobiSage ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or ad slot id is empty. */
package com.mobisage.android;

public interface MobiSageAdPosterListener {
    void onMobiSagePosterClick();
    void onMobiSagePosterClose();
    void onMobiSagePosterError(String error);
    void onMobiSagePosterPreShow();
}
