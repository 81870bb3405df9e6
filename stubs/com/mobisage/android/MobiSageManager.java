/* Stand-in for the MobiSage ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the publisher id or ad slot id is empty. */
package com.mobisage.android;

import android.app.Activity;

public class MobiSageManager {
    private static final MobiSageManager INSTANCE = new MobiSageManager();
    private String publisherId = "";

    public static MobiSageManager getInstance() {
        return INSTANCE;
    }

    public void initMobiSageManager(Activity activity, String publisherId) {
        this.publisherId = publisherId == null ? "" : publisherId;
    }

    boolean fills(String slotId) {
        return !publisherId.isEmpty() && slotId != null && !slotId.isEmpty();
    }
}
