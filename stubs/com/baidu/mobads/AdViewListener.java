/* Stand-in for the Baidu Mobads ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app sid or placement id is empty. */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdClick(JSONObject info);
    void onAdFailed(String reason);
    void onAdReady(AdView view);
    void onAdShow(JSONObject info);
    void onAdSwitch();
    void onVideoClickAd();
    void onVideoClickClose();
    void onVideoClickReplay();
    void onVideoError();
    void onVideoFinish();
    void onVideoStart();
}
