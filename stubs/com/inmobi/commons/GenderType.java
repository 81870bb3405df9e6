/* Stand-in for the InMobi ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app id is empty. */
package com.inmobi.commons;

public enum GenderType {
    MALE, FEMALE, UNKNOWN
}
