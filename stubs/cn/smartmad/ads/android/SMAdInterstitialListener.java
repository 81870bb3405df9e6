/* Stand-in for the SmartMad ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the application id or ad space id is empty. */
package cn.smartmad.ads.android;

public interface SMAdInterstitialListener {
    void onAttachedToScreen(SMAdInterstitial ad);
    void onClickAd();
    void onDetachedFromScreen(SMAdInterstitial ad);
    void onFailedToReceiveAd(SMAdInterstitial ad, SMRequestEventCode code);
    void onLeaveApplication(SMAdInterstitial ad);
    void onReceiveAd(SMAdInterstitial ad);
}
