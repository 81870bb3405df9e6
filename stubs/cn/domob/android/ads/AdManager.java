/* Stand-in for the Domob ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or placement id is empty. */
package cn.domob.android.ads;

public class AdManager {
    public enum ErrorCode {
        NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
