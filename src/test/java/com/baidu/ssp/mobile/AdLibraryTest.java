package com.baidu.ssp.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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

/** The ad server is unreachable here, so each placement runs on its locally cached config. */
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
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void cacheConfig(String placeId, int slotType, String rations) {
        activity.getSharedPreferences(AdManager.PREFS, Context.MODE_PRIVATE).edit().putString(placeId,
                "{\"sid\":\"s1\",\"st\":2,\"status\":{\"state\":1,\"mode\":1,\"index\":" + slotType
                        + ",\"count\":0},\"rations\":[" + rations + "]}").commit();
    }

    private void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void configLoadsFromCacheWhenServerUnreachable() {
        cacheConfig("p1", 34, "{\"type\":5,\"weight\":0,\"key\":\"a\",\"priority\":2},"
                + "{\"type\":8,\"weight\":100,\"key\":\"b\",\"key2\":\"c\",\"priority\":1,\"strategyId\":7}");
        AdManager manager = new AdManager(activity, "p1");
        manager.loadConfig();
        assertEquals(34, manager.getStatus().index);
        assertEquals("s1", manager.getSid());
        Ration next = manager.getNextRation();
        assertEquals(8, next.type);
        assertEquals("c", next.secondaryKey);
        assertEquals(7, next.strategyId);
        assertEquals(5, manager.getRolloverRation().type);
    }

    @Test
    public void bannerRollsOverToNextNetworkWhenFirstHasNoAd() throws Exception {
        // Domob is picked first by weight but has no publisher id, so it reports no ad.
        cacheConfig("banner", 1, "{\"type\":5,\"weight\":100,\"key\":\"\",\"priority\":1},"
                + "{\"type\":8,\"weight\":0,\"key\":\"adwo-pid\",\"priority\":2}");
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
        cacheConfig("inter", 34, "{\"type\":5,\"weight\":1,\"key\":\"pub\",\"key2\":\"slot\",\"priority\":1}");
        final InterstitialAd ad = new InterstitialAd(activity, "inter");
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
