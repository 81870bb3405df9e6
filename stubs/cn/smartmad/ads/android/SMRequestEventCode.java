/* Stand-in for the SmartMad ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the application id or ad space id is empty. */
package cn.smartmad.ads.android;

public enum SMRequestEventCode {
    NO_AD, NETWORK_ERROR, INTERNAL_ERROR
}
