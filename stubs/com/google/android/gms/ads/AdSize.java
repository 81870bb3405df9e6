/* Stand-in for the Google Mobile Ads SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad unit id is empty (then error 3, no fill). */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
