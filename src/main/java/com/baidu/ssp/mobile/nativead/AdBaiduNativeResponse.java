package com.baidu.ssp.mobile.nativead;

import android.content.Context;

import com.baidu.ssp.mobile.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** A direct ad's creative, read from the "adConfig" object of the server's answer. */
public class AdBaiduNativeResponse {
    private final Context context;
    private final String title;
    private final String desc;
    private final String clickUrl;

    public AdBaiduNativeResponse(Context context, String config, String appId) throws JSONException {
        this.context = context;
        JSONObject ad = new JSONObject(new JSONObject(config).getString("adConfig"));
        title = ad.optString("title", "");
        desc = ad.optString("desc", "");
        clickUrl = ad.optString("clickUrl", "");
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /** Opens the landing page (browser, or SMS composer for sms: URLs). */
    public void handleClick() {
        if (clickUrl.length() > 0) {
            NetworkUtil.openUrl(context, clickUrl);
        }
    }
}
