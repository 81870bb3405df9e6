/*
 * Callbacks an ad host raises for clicks, closes, failures and successful loads.
 */
package com.baidu.ssp.mobile.ads.core;

public interface AdEventListener {

    /** 用户点击了广告 */
    public void onAdClick();

    /** 广告被用户关闭 */
    public void onAdClose();

    /** 广告展示出错 */
    public void onAdFailed();

    /** 广告加载成功 */
    public void onAdLoaded();

}
