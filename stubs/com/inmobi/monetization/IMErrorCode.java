/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
}
