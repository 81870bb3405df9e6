package com.baidu.ssp.mobile.zhitou;

/** Events of a ZhitouAdView (the ad server's own, "direct" ads). */
public interface ZhitouAdListener {
    void onReceiveAd();

    void onFailedReceiveAd(String reason);

    void onPresent();

    void onClickAd();

    void onClose();
}
