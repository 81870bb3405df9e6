package com.baidu.ssp.mobile.loader;

import android.content.Context;

import com.baidu.ssp.mobile.AdManager;
import com.baidu.ssp.mobile.util.NetworkUtil;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

/** Fetches a direct ad's JSON ({"adConfig": {...}}) from the ad server's /ad.do. */
class AdConfigLoader {
    String load(Context context, String appId, String placeId, int width, int height, boolean withDeviceParams)
            throws Exception {
        List<NameValuePair> params = withDeviceParams ? NetworkUtil.buildRequestParams(context, appId)
                : new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("appId", appId));
        params.add(new BasicNameValuePair("placeId", placeId));
        params.add(new BasicNameValuePair("w", width + ""));
        params.add(new BasicNameValuePair("h", height + ""));
        String url = AdManager.serverUrl + "/ad.do?" + URLEncodedUtils.format(params, "utf-8");
        HttpResponse response = NetworkUtil.createHttpClient().execute(new HttpGet(url));
        if (response.getStatusLine().getStatusCode() != 200) {
            throw new Exception("HTTP " + response.getStatusLine().getStatusCode());
        }
        return EntityUtils.toString(response.getEntity(), "utf-8");
    }
}
