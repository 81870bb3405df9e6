/*
 * Stand-in for the Umeng share/sign-in SDK's settings (outside sign-in service, not rebuilt): the
 * settings this app assigns, kept for the stand-in SDK.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    /** Progress dialog the app hands over for a sign-in or share. */
    public static Dialog dialog;

    /** Whether a share opens an editor first. */
    public static boolean OpenEditor = true;

    private Config() {
    }
}
