/* Stand-in for the Adwo ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id is empty. */
package com.five.adwoad;

public class ErrorCode {
    private final String error;

    ErrorCode(String error) {
        this.error = error;
    }

    public String getErrorString() {
        return error;
    }
}
