/* Stand-in for the Domob ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or placement id is empty. */
package cn.domob.android.ads;

public interface InterstitialAdListener {
    void onInterstitialAdClicked(InterstitialAd ad);
    void onInterstitialAdDismiss();
    void onInterstitialAdFailed(AdManager.ErrorCode code);
    void onInterstitialAdLeaveApplication();
    void onInterstitialAdPresent();
    void onInterstitialAdReady();
    void onLandingPageClose();
    void onLandingPageOpen();
}
