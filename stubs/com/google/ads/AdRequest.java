/* Stand-in for the old Google AdMob SDK's AdRequest (the ad service is not rebuilt): only its error-code enum, ordered like the Play-services error codes 0-3. */
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL
    }
}
