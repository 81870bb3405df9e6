/* Stand-in for the Domob ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or placement id is empty. */
package cn.domob.android.ads;

import android.content.Context;

public interface AdEventListener {
    void onAdClicked(AdView view);
    void onAdFailed(AdView view, AdManager.ErrorCode code);
    void onAdOverlayDismissed(AdView view);
    void onAdOverlayPresented(AdView view);
    void onEventAdReturned(AdView view);
    void onLeaveApplication(AdView view);
    Context onAdRequiresCurrentContext();
}
