/*
 * Drives one ad placement. Construction records the activity, place id and parent view and
 * schedules an init task on the scheduler; that task loads the configuration through an AdManager
 * and then either fails or picks the next ration. Showing runs only on the handler's thread, where
 * each ration is passed to AdapterFactory; if that throws, the rotator rolls over to a fallback
 * ration. Load, view and click statistics go out as fire-and-forget GET requests on the scheduler,
 * and changeRation promotes nextRation to currentRation.
 */
package com.baidu.ssp.mobile.ads.core;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.baidu.ssp.mobile.AdManager;
import com.baidu.ssp.mobile.ad.BannerAd;
import com.baidu.ssp.mobile.core.adapter.AdapterFactory;
import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.util.NetworkUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 封装了一些广告展示逻辑
 */
public class AdRotator {

    /**
     * Held weakly so the rotator does not keep the activity alive; every use checks get() for
     * null.
     */
    public WeakReference<Activity> activity;

    public AdManager rationManager;

    private String placeId;

    private AdapterFactory currentAdapter;

    private AdapterFactory pendingAdapter;

    private ViewGroup parentView;

    public Ration currentRation;

    public Ration nextRation;

    /**
     * Status read from the configuration; null means no usable status and sends the init task down
     * the failure path.
     */
    public AdStatus initialRation;

    /**
     * new Handler() binds to the Looper of the thread that constructs the rotator, which must
     * therefore have one; show and failure callbacks run there.
     */
    public final Handler handler = new Handler();

    public final ScheduledExecutorService scheduler = BannerAd.newScheduler();

    /**
     * Starts as a no-op listener so callbacks can fire before the app sets one, and setAdListener
     * ignores null, so it is never null.
     */
    private AdEventListener adListener = new NoOpAdListener(this);

    protected void initialize(Activity act, String placeId, ViewGroup parentView) {
        this.activity = new WeakReference<Activity>(act);
        this.placeId = placeId;
        this.parentView = parentView;

        // Even with zero delay, config loading is handed to the scheduler instead of running on
        // the calling thread.
        scheduler.schedule(new InitRunnable(this, placeId), 0, TimeUnit.SECONDS);
    }

    public AdRotator(Activity activity, String appId, ViewGroup parentView) {
        initialize(activity, appId, parentView);
    }

    /**
     * 获取rationManager，获取策略并展示第一条广告
     */
    private static class InitRunnable implements Runnable {

        private AdRotator owner;

        private String placeId;

        public InitRunnable(AdRotator owner, String placeId) {
            this.owner = owner;
            this.placeId = placeId;
        }

        @Override
        public void run() {
            AdRotator owner = this.owner;
            // 获取策略
            if (owner != null) {
                Activity activity = owner.activity.get();
                // If the activity is already gone, the task ends without notifying the listener.
                if (activity != null) {
                    if (owner.rationManager == null) {
                        owner.rationManager = new AdManager(activity.getApplicationContext(), placeId);
                    }
                    owner.rationManager.loadConfig();
                    // 获取AdStatus
                    owner.initialRation = owner.rationManager.getStatus();
                    // Without a status, the missing state is recorded, an empty view is reported
                    // and onAdFailed is posted to the handler thread.
                    if (owner.initialRation == null) {
                        owner.rationManager.handleMissingStatus();
                        owner.reportView();
                        owner.postAdFailed();
                    } else {
                        owner.rotateAd();
                    }
                }
            }
        }
    }

    /**
     * 获取广告数据，广告加载展示
     */
    private void rotateAd() {
        // 非开屏广告逻辑处理（33为开屏广告位类型）
        if (rationManager.getStatus() != null && rationManager.getStatus().index != 33) {

            // Any status whose index is not 33 is rejected with a warning and a failure; a null
            // status falls through to rotation.
            AdLog.warn("\n您在网站上配置的该代码位类型非开屏广告位，请调整！\n");

            postAdFailed();
        } else {
            AdLog.debug("Rotating Ad");
            nextRation = rationManager.getNextRation();
            // Posted so that showAd runs on the handler's thread rather than on the init task's
            // thread.
            handler.post(new ShowAdRunnable(this));
        }
    }

    /**
     * Lets code running off the handler thread report failure on the handler thread.
     */
    private void postAdFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailed();
            }
        });
    }

    /**
     * 展示广告
     */
    private void showAd() {
        // With no ration left, the manager is told and the listener is called directly, since this
        // already runs on the handler thread.
        if (nextRation == null) {
            AdLog.warn("nextRation is null!");
            rationManager.handleNoRation();
            getAdListener().onAdFailed();
        } else {
            AdLog.debug(String.format("Showing ad:\ttype: %d\tkey: %s\tkey2: %s", nextRation.type, nextRation.key,
                    nextRation.secondaryKey));

            // The adapter created now stays pending, becomes current on the next show, and is
            // destroyed on the show after that. For example, shows 1 to 3 create A, B and C, and
            // during show 3 A.willDestroy runs and B becomes current.
            try {
                if (currentAdapter != null) {
                    currentAdapter.willDestroy();
                }
                currentAdapter = pendingAdapter;
                pendingAdapter = AdapterFactory.handle(this, nextRation);
            } catch (Throwable e) {
                AdLog.error("Caught an exception in adapter:", e);
                rollover();
            }
        }
    }

    /**
     * 用于当前广告网络展示失败请求下一个广告网络展示
     */
    public void rollover() {
        // A null rollover ration makes the posted showAd report failure, which ends the chain.
        nextRation = rationManager.getRolloverRation();
        handler.post(new ShowAdRunnable(this));
    }

    /**
     * 展示下一条广告
     */
    private static class ShowAdRunnable implements Runnable {
        private AdRotator owner;

        public ShowAdRunnable(AdRotator owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            AdRotator owner = this.owner;
            if (owner != null) {
                owner.showAd();
            }
        }
    }

    /**
     * 统计请求
     */
    private void reportView() {
        // Errors while building the request are swallowed; the ping itself runs later on the
        // scheduler.
        try {
            if (activity.get() != null) {
                List<NameValuePair> params = NetworkUtil.buildRequestParams(activity.get(), placeId);
                params.add(new BasicNameValuePair("sid", rationManager.getSid()));
                params.add(new BasicNameValuePair("st", rationManager.getSt() + ""));
                params.add(new BasicNameValuePair("queue", "0"));
                params.add(new BasicNameValuePair("hasAd", "0"));
                String queryString = URLEncodedUtils.format(params, "utf-8");
                String url = rationManager.getServerUrl() + "/view.do?" + queryString;
                scheduler.schedule(new PingUrlRunnable(url), 0, TimeUnit.SECONDS);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 统计请求的子线程任务
     */
    private static class PingUrlRunnable implements Runnable {
        private String url;

        public PingUrlRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            AdLog.debug("Pinging URL: " + url);
            // A new client is made per ping and shut down in finally, so its connections are
            // released whether the request succeeds or throws.
            HttpClient httpClient = NetworkUtil.createHttpClient();
            HttpGet httpGet = new HttpGet(url);
            try {
                httpClient.execute(httpGet);
            } catch (ClientProtocolException e) {
                AdLog.warn("Caught ClientProtocolException in PingUrlRunnable", e);
            } catch (IOException e) {
                AdLog.warn("Caught IOException in PingUrlRunnable", e);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    public void countLoaded(boolean isAdFilled, long loadTime) {
        // Nothing is counted until changeRation has set a current ration, or once the activity is
        // gone.
        if (currentRation == null || activity.get() == null) {
            return;
        }

        List<NameValuePair> params = NetworkUtil.buildRequestParams(activity.get(), placeId);
        params.add(new BasicNameValuePair("sid", rationManager.getSid()));
        params.add(new BasicNameValuePair("st", rationManager.getSt() + ""));
        params.add(new BasicNameValuePair("queue", currentRation.type + ""));
        // For example, a filled load that took 350 ms adds hasAd=1 and delay=350, while an empty
        // one adds hasAd=0 and no delay.
        params.add(new BasicNameValuePair("hasAd", isAdFilled ? "1" : "0"));
        if (isAdFilled) {
            params.add(new BasicNameValuePair("delay", loadTime + ""));
        }
        params.add(new BasicNameValuePair("strategyId", currentRation.strategyId + ""));
        String queryString = URLEncodedUtils.format(params, "utf-8");

        String url = rationManager.getServerUrl() + "/view.do?" + queryString;
        scheduler.schedule(new PingUrlRunnable(url), 0, TimeUnit.SECONDS);
    }

    public void countClick() {
        if (currentRation == null || activity.get() == null) {
            return;
        }

        List<NameValuePair> params = NetworkUtil.buildRequestParams(activity.get(), placeId);
        params.add(new BasicNameValuePair("sid", rationManager.getSid()));
        // Clicks send the ration type under alliance, whereas load counts send it under queue.
        params.add(new BasicNameValuePair("alliance", currentRation.type + ""));
        params.add(new BasicNameValuePair("strategyId", currentRation.strategyId + ""));
        String queryString = URLEncodedUtils.format(params, "utf-8");
        String url = rationManager.getServerUrl() + "/click.do?" + queryString;
        scheduler.schedule(new PingUrlRunnable(url), 0, TimeUnit.SECONDS);
    }

    /**
     * Makes the pending ration current, so later load and click counts are attributed to it.
     */
    public void changeRation() {
        currentRation = nextRation;
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setAdListener(AdEventListener adListener) {
        if (adListener != null) {
            this.adListener = adListener;
        }
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
