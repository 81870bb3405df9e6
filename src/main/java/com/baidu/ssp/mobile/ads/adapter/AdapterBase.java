/*
 * Common base for the interstitial network adapters. The static handle(ration, adConfig) maps
 * adConfig.type to an adapter class, builds it by reflection and calls its handle(). Each instance
 * then turns network callbacks into listener events, counts and reports on the owning
 * InterstitialAd. That InterstitialAd is held both weakly (rationRef, which subclasses check
 * before use) and strongly (ration, which the callback helpers use). startedTime and loadedTime
 * give the load duration passed to countLoaded, and ready tracks whether a loaded ad can be shown.
 */
package com.baidu.ssp.mobile.ads.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.ad.InterstitialAd;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.model.Ration;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class AdapterBase {
    protected Ration adConfig;
    /**
     * Subclasses read this and return early when get() yields null, that is, once the
     * InterstitialAd has been collected.
     */
    protected final WeakReference<InterstitialAd> rationRef;
    /**
     * Strong reference to the same object; the helpers below go through it, so the InterstitialAd
     * stays reachable while the adapter is.
     */
    protected InterstitialAd ration;
    /**
     * Lets failed() report, count and roll over only once per adapter, even when a network sends
     * several errors.
     */
    private boolean hasFailed = false;
    //记录此adapter打开成功时的cachedTime 和 用来记录adapter被load的endTime
    private long startedTime;
    private long loadedTime;
    /**
     * Set to true by loaded() and loadedEmpty() and cleared by failed(); package-private, so other
     * classes in this package can read it.
     */
    boolean ready = false;

    public AdapterBase(InterstitialAd ration, Ration adConfig) {
        this.rationRef = new WeakReference<InterstitialAd>(ration);
        this.adConfig = adConfig;
        // The timer starts at construction; e.g. built at 1000 ms and loaded at 3500 ms passes
        // 2500 to countLoaded.
        this.startedTime = System.currentTimeMillis();
        this.ration = ration;
    }

    /**
     * For adapters that request at show time, so the load duration is measured from the request.
     */
    public void resetStartedTime() {
        this.startedTime = System.currentTimeMillis();
    }

    /**
     * Types 1 to 3 share the Baidu adapter and types 4 to 12 each name one class; any other type
     * yields null. Each branch except 11 first loads a class from the network library with
     * Class.forName. If that library is absent, the ClassNotFoundException is caught below and the
     * result is null instead of a crash.
     */
    private static AdapterBase createAdapter(InterstitialAd ration, Ration adConfig) {
        AdapterBase adapter;
        try {
            switch (adConfig.type) {
                case 1:
                case 2:
                case 3:
                    if (Class.forName("com.baidu.mobads.InterstitialAd") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.BaiduInterstitialAdapter", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 4:
                    if (Class.forName("com.google.android.gms.ads.InterstitialAd") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.AdapterCallback", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 5:
                    if (Class.forName("cn.domob.android.ads.InterstitialAd") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.DomobInterstitialAdapter", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);

                    break;
                case 6:
                    if (Class.forName("com.mobisage.android.MobiSageAdPoster") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.AdSageInterstitialAdapter", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 7:
                    if (Class.forName("com.adchina.android.ads.api.AdInterstitial") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.AdChinaInterstitialAdapter", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 8:
                    if (Class.forName("com.five.adwoad.AdDisplay") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.AnwoInterstitialAdapter", ration, adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 9:
                    if (Class.forName("com.otomod.ad.AdView") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.AdLoadCallback", ration, adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 10:
                    if (Class.forName("com.inmobi.monetization.IMInterstitial") != null) {
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.InmobiInterstitialAdapter", ration,
                                adConfig);
                    }
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                case 11:
                    adapter = createAdapterByClass(
                            "com.baidu.ssp.mobile.ads.adapter.ZhitouAdapter", ration, adConfig);
                    break;
                case 12:
                    if (Class.forName("cn.smartmad.ads.android.SMAdInterstitial") != null)
                        adapter = createAdapterByClass(
                                "com.baidu.ssp.mobile.ads.adapter.SmartMadInterstitialAdapter", ration,
                                adConfig);
                    else
                        adapter = unsupportedAdapter(ration, adConfig);
                    break;
                default:
                    adapter = unsupportedAdapter(ration, adConfig);
                    break;
            }
        } catch (ClassNotFoundException e) {
            adapter = unsupportedAdapter(ration, adConfig);
        } catch (VerifyError e) {
            AdLog.warning("AdWhirl", "Caught VerifyError", e);
            adapter = unsupportedAdapter(ration, adConfig);
        }
        return adapter;
    }

    /**
     * Loads the named class and calls its public (InterstitialAd, Ration) constructor, so every
     * adapter must declare exactly that constructor. Any reflection failure is logged and null is
     * returned; for InvocationTargetException the constructor's own exception is logged.
     */
    private static AdapterBase createAdapterByClass(String s, InterstitialAd ration,
            Ration adConfig) {
        AdapterBase adapter = null;
        try {
            Class adapterClass = Class.forName(s);
            Constructor<AdapterBase> constructor = adapterClass.getConstructor(InterstitialAd.class, Ration.class);
            adapter = constructor.newInstance(ration, adConfig);
        } catch (ClassNotFoundException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e);
        } catch (SecurityException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e);
        } catch (NoSuchMethodException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e);
        } catch (InvocationTargetException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e.getCause());
        } catch (IllegalAccessException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e);
        } catch (InstantiationException e) {
            AdLog.warning("AdWhirl", "Failed to create adapter " + s, e);
        }
        return adapter;
    }

    /**
     * Logs the type and returns null, which makes the static handle() throw.
     */
    private static AdapterBase unsupportedAdapter(InterstitialAd ration,
            Ration adConfig) {
        AdLog.error("Unsupported ration type: " + adConfig.type);
        return null;
    }

    /**
     * Entry point: callers get back an adapter whose handle() has already run, or an "Invalid
     * adapter" exception when no adapter could be built. Exceptions from adapter.handle() also
     * propagate.
     */
    public static AdapterBase handle(InterstitialAd ration, Ration adConfig) throws Exception {
        AdapterBase adapter = createAdapter(ration, adConfig);
        if (adapter != null) {
            AdLog.info("Valid adapter, calling handle()");
            adapter.handle();
        } else {
            throw new Exception("Invalid adapter");
        }

        return adapter;
    }

    public abstract void handle();

    /**
     * The AdSense values are static, so one setter call applies to all adapters in the process.
     */
    protected static String googleAdSenseCompanyName;

    protected static String googleAdSenseAppName;

    protected static String googleAdSenseChannel;

    protected static String googleAdSenseExpandDirection;

    public static void setGoogleAdSenseAppName(String appName) {
        googleAdSenseAppName = appName;
    }

    public static void setGoogleAdSenseChannel(String channel) {
        googleAdSenseChannel = channel;
    }

    public static void setGoogleAdSenseCompanyName(String companyName) {
        googleAdSenseCompanyName = companyName;
    }

    public static void setGoogleAdSenseExpandDirection(String direction) {
        googleAdSenseExpandDirection = direction;
    }

    public void clicked() {
        // The click is counted before the listener hears of it.
        ration.countClick();
        ration.getAdListener().onAdClick();
    }

    public void closed() {
        ration.getAdListener().onAdClosed();
    }

    /**
     * ready is cleared on every call, but reporting the failure type, counting a failed load with
     * its duration and asking for a rollover happen only on the first call.
     */
    public void failed() {
        this.ready = false;
        if (!hasFailed) {
            hasFailed = true;
            this.ration.adManager.reportFailure(adConfig.type);
            loadedTime = System.currentTimeMillis();
            ration.countLoaded(false, loadedTime - startedTime);
            ration.rollover();
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Marks the ad showable, counts a successful load with its duration, notifies onAdLoaded and
     * then reports the load to the ad manager.
     */
    public void loaded() {
        AdLog.info("loaded!");
        this.ready = true;
        loadedTime = System.currentTimeMillis();
        ration.countLoaded(true, loadedTime - startedTime);
        ration.getAdListener().onAdLoaded();
        this.ration.adManager.reportLoad();
    }

    /**
     * For adapters with nothing to prepare: marks the adapter ready and notifies onAdLoaded
     * without counting a load time or reporting.
     */
    public void loadedEmpty() {
        AdLog.info("loaded for no prepare Ad!");
        this.ready = true;
        ration.getAdListener().onAdLoaded();
    }

    public abstract void showAdNow(Activity activity);

    public void showed() {
        ration.getAdListener().onAdPresent();
    }

    /**
     * Used when loading and display are one step: counts a successful load and reports it, then
     * notifies onAdPresent instead of onAdLoaded.
     */
    public void showedForNoLoad() {
        loadedTime = System.currentTimeMillis();
        ration.countLoaded(true, loadedTime - startedTime);
        this.ration.adManager.reportLoad();
        ration.getAdListener().onAdPresent();
    }

    /**
     * The default only logs; subclasses override it to release their network objects.
     */
    public void willDestroy() {
        AdLog.info("Generic adapter will get destroyed");
    }

}
