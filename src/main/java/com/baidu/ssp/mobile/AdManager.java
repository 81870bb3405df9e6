package com.baidu.ssp.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.util.NetworkUtil;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Holds one placement's configuration from the ad server: the slot status and the rations (one
 * per ad network, with weight and priority). getNextRation picks a network by weight; after a
 * network fails, getRolloverRation hands out the others by priority, skipping failed ones.
 * The last config fetched is kept in SharedPreferences and used when the server can't be reached.
 */
public class AdManager {
    /** Base URL of the ad server: config at /config.do, pings at /view.do and /click.do. */
    public static String serverUrl = "http://ssp.baidu.com/mobile";
    static final String PREFS = "baidu_ssp_config";

    /** The placement id this manager was created for. */
    public final String adKey;
    private final Context context;
    private final Random random = new Random();
    private AdStatus status;
    private List<Ration> rations = new ArrayList<Ration>();
    private final List<Ration> rolloverQueue = new ArrayList<Ration>();
    private final Set<Integer> failedTypes = new HashSet<Integer>();
    private String sid = UUID.randomUUID().toString();
    private long st;

    public AdManager(Context context, String placeId) {
        this.context = context;
        this.adKey = placeId;
    }

    /** Blocking: run on a worker thread. */
    public synchronized void loadConfig() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json;
        try {
            json = fetchConfig();
            prefs.edit().putString(adKey, json).apply();
        } catch (Exception e) {
            AdLog.warn("Config fetch failed, using the cached config", e);
            json = prefs.getString(adKey, null);
        }
        parseConfig(json);
    }

    private String fetchConfig() throws Exception {
        String url = getServerUrl() + "/config.do?"
                + URLEncodedUtils.format(NetworkUtil.buildRequestParams(context, adKey), "utf-8");
        HttpResponse response = NetworkUtil.createHttpClient().execute(new HttpGet(url));
        if (response.getStatusLine().getStatusCode() != 200) {
            throw new Exception("HTTP " + response.getStatusLine().getStatusCode());
        }
        return EntityUtils.toString(response.getEntity(), "utf-8");
    }

    private void parseConfig(String json) {
        status = null;
        rations = new ArrayList<Ration>();
        if (json == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(json);
            sid = jo.optString("sid", sid);
            st = jo.optLong("st", st);
            JSONObject js = jo.optJSONObject("status");
            if (js != null) {
                AdStatus s = new AdStatus();
                s.state = js.optInt("state", s.state);
                s.mode = js.optInt("mode", s.mode);
                s.index = js.optInt("index", s.index);
                s.count = js.optInt("count", s.count);
                status = s;
            }
            JSONArray ja = jo.optJSONArray("rations");
            for (int i = 0; ja != null && i < ja.length(); i++) {
                JSONObject jr = ja.getJSONObject(i);
                Ration r = new Ration();
                r.type = jr.optInt("type");
                r.weight = jr.optDouble("weight", 0);
                r.key = jr.optString("key", "");
                r.secondaryKey = jr.optString("key2", "");
                r.priority = jr.optInt("priority");
                r.strategyId = jr.optInt("strategyId");
                rations.add(r);
            }
        } catch (Exception e) {
            AdLog.error("Bad ad config: " + json, e);
            status = null;
        }
    }

    public synchronized AdStatus getStatus() {
        return status;
    }

    /** The slot is not configured on the server: nothing will be rotated. */
    public synchronized void handleMissingStatus() {
        AdLog.warn("No ad status for placement " + adKey + ", check its setup on the server");
        rations.clear();
    }

    public synchronized void handleNoRation() {
        AdLog.warn("No ad network left for placement " + adKey);
        rolloverQueue.clear();
    }

    /**
     * Starts a rotation: picks a ration at random by weight; the others queue for rollover in
     * priority order.
     */
    public synchronized Ration getNextRation() {
        failedTypes.clear();
        rolloverQueue.clear();
        double total = 0;
        for (Ration r : rations) {
            total += r.weight;
        }
        Ration picked = null;
        double x = random.nextDouble() * total;
        for (Ration r : rations) {
            if (r.weight > 0 && (x -= r.weight) < 0) {
                picked = r;
                break;
            }
        }
        if (picked == null && !rations.isEmpty()) {
            picked = Collections.min(rations);
        }
        for (Ration r : rations) {
            if (r != picked) {
                rolloverQueue.add(r);
            }
        }
        Collections.sort(rolloverQueue);
        return picked;
    }

    /** The next ration by priority whose network has not failed in this rotation, or null. */
    public synchronized Ration getRolloverRation() {
        while (!rolloverQueue.isEmpty()) {
            Ration r = rolloverQueue.remove(0);
            if (!failedTypes.contains(r.type)) {
                return r;
            }
        }
        return null;
    }

    public synchronized void reportFailure(int type) {
        failedTypes.add(type);
    }

    /** A network was asked for an ad, or delivered one. */
    public void reportLoad() {
        AdLog.debug("Ad request/load reported for placement " + adKey);
    }

    public String getSid() {
        return sid;
    }

    public long getSt() {
        return st;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
