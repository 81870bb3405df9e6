package com.baidu.ssp.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.ssp.mobile.ad.AdListener2;
import com.baidu.ssp.mobile.ad.BannerAd;
import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.model.Ration;
import com.five.adwoad.AdwoAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Placements get their configs from the stand-in ad server (stubs/stubserver, seed/adconfig.json). */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    private Activity activity;
    private final List<String> events = new ArrayList<String>();
    private final AdListener2 listener = new AdListener2() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdPresent() { events.add("present"); }
        public void onAdClick() { events.add("click"); }
        public void onAdFailed() { events.add("failed"); }
        public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        // The library's DefaultHttpClient (httpclient 4.5 here) ignores the JVM proxy setting, so the
        // library's own server URL setting points it at the stand-in server.
        AdManager.serverUrl = "http://127.0.0.1:" + StubServer.start() + "/mobile";
        StubServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void configLoadsFromServer() {
        AdManager manager = new AdManager(activity, "interstitial");
        manager.loadConfig();
        assertEquals(34, manager.getStatus().index);
        Ration next = manager.getNextRation();
        assertEquals("slot", next.secondaryKey);
        assertEquals(3, next.strategyId);
        AdManager unknown = new AdManager(activity, "nowhere");
        unknown.loadConfig();
        assertNull(unknown.getStatus());
    }

    // An ad request names the mobile network's generation: LTE is 4G, HSPA+ is 3G.
    @Test
    public void requestNamesTheMobileNetworksGeneration() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        int[] subtypes = { android.telephony.TelephonyManager.NETWORK_TYPE_LTE, android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP };
        String[] expected = { "4G", "3G" };
        for (int i = 0; i < subtypes.length; i++) {
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, subtypes[i], true,
                    android.net.NetworkInfo.State.CONNECTED));
            String net = null;
            for (Object p : com.baidu.ssp.mobile.util.NetworkUtil.buildRequestParams(activity, "banner")) {
                if ("net".equals(((org.apache.http.NameValuePair) p).getName())) {
                    net = ((org.apache.http.NameValuePair) p).getValue();
                }
            }
            assertEquals(expected[i], net);
        }
    }

    @Test
    public void configFallsBackToCacheWhenServerFails() {
        new AdManager(activity, "interstitial").loadConfig();
        AdManager.serverUrl += "/missing?"; // path /mobile/missing: no route, HTTP 404
        AdManager manager = new AdManager(activity, "interstitial");
        manager.loadConfig();
        assertEquals(34, manager.getStatus().index);
    }

    @Test
    public void bannerRollsOverToNextNetworkWhenFirstHasNoAd() throws Exception {
        // The served banner config picks Domob first by weight, with no publisher id: it reports no ad.
        final BannerAd ad = new BannerAd(activity, "banner");
        ad.setAdListener(listener);
        ad.loadAd();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ad.isReady(); }
        });
        FrameLayout parent = new FrameLayout(activity);
        ad.addToParentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());
        AdBaiduLayout shown = (AdBaiduLayout) parent.getChildAt(0);
        assertTrue(shown.getChildAt(0) instanceof AdwoAdView);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        final InterstitialAd ad = new InterstitialAd(activity, "interstitial");
        ad.setAdListener(listener);
        ad.loadAd();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ad.isReady(); }
        });
        ad.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, present]", events.toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
