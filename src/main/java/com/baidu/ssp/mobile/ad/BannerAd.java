/*
 * Runs a banner ad slot. The constructor queues a config load on a one-thread background
 * scheduler. loadAd queues a rotation there that picks the next Ration and posts the display step
 * to the Handler, where an adapter is built for it. The scheduler has a single worker and every
 * task uses zero delay, so the config load finishes before a later rotation reads adManager.
 * isReady asks the newest adapter, addToParentView posts it into a parent view, and countLoaded
 * and countClick send HTTP GET pings keyed by shownRation.
 */
package com.baidu.ssp.mobile.ad;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.baidu.ssp.mobile.AdManager;
import com.baidu.ssp.mobile.ads.adapter.BannerAdapter;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.util.NetworkUtil;
import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Ad placement shown inside a parent view.
 */
public class BannerAd {
    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so that thread
     * needs a Looper, and every posted display, rollover or add-to-parent step runs on it.
     */
    public final Handler handler = new Handler();
    /**
     * Shared by load, rotation and ping tasks; with one worker they run one at a time in
     * submission order.
     */
    public final ScheduledExecutorService scheduler = newScheduler();

    /**
     * Builds a one-thread scheduled pool whose only thread exits after 60 idle seconds, so an idle
     * ad holds no thread; InterstitialAd reuses it.
     */
    public static ScheduledExecutorService newScheduler() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
    /**
     * Weak so the ad does not keep the Activity alive; each use checks get() for null and skips
     * the work when it was collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * LoadRunnable creates this on the worker thread only if nothing set it first.
     */
    public AdManager adManager;
    /**
     * Starts as a no-op listener; setAdListener ignores null, so getAdListener never returns null.
     */
    private AdListener2 adListener = new BannerAdListener(this);
    public AdStatus status;
    /**
     * nextRation is the latest pick from rotation or rollover; shownRation changes only through
     * changeRation and drives the count pings.
     */
    public Ration nextRation;
    public Ration shownRation;
    /**
     * currentAdapter is the previous adapter, kept until the next display calls willDestroy on it;
     * nextAdapter is the newest, used by isReady and AddToParentRunnable.
     */
    private BannerAdapter currentAdapter;
    private BannerAdapter nextAdapter;
    private String placeId;

    public BannerAd(final Activity activity, final String placeId) {
        init(activity, placeId);
    }

    /**
     * Runs on the scheduler thread; the ration is picked there and display is handed over to the
     * Handler thread, where adapters are created.
     */
    private void rotateAd() {
        AdLog.debug("Rotating Ad");
        nextRation = adManager.getNextRation();
        handler.post(new ShowNextRunnable(this));

    }

    /**
     * A null ration counts as a failure: the manager handles it and the listener gets onAdFailed,
     * with both adapters left unchanged.
     */
    private void displayAd(){
        if(nextRation == null){
            AdLog.warn("nextRation is null!");
            adManager.handleNoRation();

            getAdListener().onAdFailed();
            return;
        }

        AdLog.debug(String.format("Showing ad:\ttype: %d\tkey: %s\tkey2: %s",
                nextRation.type, nextRation.key, nextRation.secondaryKey));

        try {
            // Order matters: the old current adapter gets willDestroy before its reference is
            // dropped, the newest becomes current, and only then is a new adapter built for
            // nextRation, so at most two are held.
            if(this.currentAdapter != null){
                this.currentAdapter.willDestroy();
            }
            this.currentAdapter = this.nextAdapter;
            this.nextAdapter = BannerAdapter.handle(this, this.nextRation);
        } catch (Throwable t) {
            AdLog.error("Caught an exception in adapter:", t);
            rollover();
        }
    }

    /**
     * Sends a view ping with queue and hasAd fixed at 0; it is called only from LoadRunnable when
     * no status loaded.
     */
    private void reportView(){
        try {
            if(activityRef.get()==null){
                return;
            }
            List<NameValuePair> l = NetworkUtil.buildRequestParams(activityRef.get(),placeId);
            l.add(new BasicNameValuePair("sid",adManager.getSid()));
            l.add(new BasicNameValuePair("st",adManager.getSt()+""));
            l.add(new BasicNameValuePair("queue","0"));
            l.add(new BasicNameValuePair("hasAd","0"));

            // Form-encodes the pairs as UTF-8 and joins them with &, e.g. the base request params
            // followed by sid=s1&st=2&queue=0&hasAd=0.
            String params= URLEncodedUtils.format(l,"utf-8");
            String url= adManager.getServerUrl() +"/view.do?"+params;
            scheduler.schedule(new PingRunnable(url), 0, TimeUnit.SECONDS);
        }catch (Exception e){

        }

    }

    protected void scheduleRotation() {
        scheduler.schedule(new RotateRunnable(this), 0, TimeUnit.SECONDS);
    }

    /**
     * activityRef and placeId are stored before the task is queued because LoadRunnable reads them
     * on the worker thread.
     */
    protected void init(Activity activity, String placeId) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.placeId = placeId;
        // 在后台线程加载广告配置
        scheduler.schedule(new LoadRunnable(this,placeId), 0, TimeUnit.SECONDS);
    }

    /**
     * Runs on the Handler thread; it clears the parent first so the ad is its only child, then
     * lets the newest adapter add its view. Readiness was checked when posting, not here.
     */
    public static class AddToParentRunnable implements Runnable {
        private BannerAd ad;
        private ViewGroup adParent;

        public AddToParentRunnable(BannerAd ad, ViewGroup adParent) {
            this.ad = ad;
            this.adParent = adParent;
        }

        public void run() {
            BannerAd ad = this.ad;
            ViewGroup adParent = this.adParent;

            if (ad == null || adParent == null) {
                return;
            }

            adParent.removeAllViews();
            BannerAdapter adapter = ad.nextAdapter;
            adapter.showAdInParent(adParent);
        }
    }

    /**
     * Carries displayAd onto the Handler thread; a null ad makes it do nothing.
     */
    private static class ShowNextRunnable implements Runnable {
        private BannerAd ad;

        public ShowNextRunnable(BannerAd ad) {
            this.ad = ad;
        }

        public void run() {
            BannerAd ad = this.ad;
            if (ad == null) {
                return;
            }
            ad.displayAd();
        }
    }

    /**
     * Fire-and-forget GET: the response is not read, protocol and I/O errors are only logged, and
     * finally shuts down this ping's own client on every path.
     */
    private static class PingRunnable implements Runnable {
        private String url;

        public PingRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // 上报
            AdLog.debug("Pinging URL: " + url);
            HttpClient httpClient = NetworkUtil.createHttpClient();
            HttpGet get = new HttpGet(url);
            try {
                httpClient.execute(get);
            } catch (ClientProtocolException e) {
                AdLog.warn("Caught ClientProtocolException in PingUrlRunnable", e);
            } catch (IOException e) {
                AdLog.warn("Caught IOException in PingUrlRunnable", e);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Quits if the Activity was collected, and builds the AdManager from the application context
     * so the manager holds no Activity. A null status after loadConfig goes to the manager's
     * missing-status path and is reported as an empty view.
     */
    private static class LoadRunnable implements Runnable {
        private BannerAd ad;
        private String placeId;

        public LoadRunnable(BannerAd ad,String placeId) {
            this.ad = ad;
            this.placeId = placeId;
        }

        public void run() {
            BannerAd ad = this.ad;
            if (ad == null) {
                return;
            }
            Activity activity = ad.activityRef.get();
            if (activity == null) {
                return;
            }
            if(ad.adManager==null){
                ad.adManager = new AdManager(activity.getApplicationContext(),placeId);
            }
            ad.adManager.loadConfig();
            ad.status = ad.adManager.getStatus();
            if(ad.status==null){
                ad.adManager.handleMissingStatus();
                ad.reportView();
            }
        }
    }

    private static class RotateRunnable implements Runnable {
        private BannerAd ad;

        public RotateRunnable(BannerAd ad) {
            this.ad = ad;
        }

        public void run() {
            BannerAd ad = this.ad;
            if (ad == null) {
                return;
            }
            ad.rotateAd();
        }
    }

    /**
     * countLoaded and countClick return silently while shownRation is null, so this must run
     * before either reports anything.
     */
    public void changeRation(){
        this.shownRation = this.nextRation;
    }

    /**
     * Example: with shownRation type 5 and strategyId 9, countLoaded(true, 350) adds queue=5,
     * hasAd=1, delay=350, strategyId=9; with hasAd false the delay pair is left out.
     */
    public void countLoaded(boolean hasAd,long delay){
        if(this.shownRation==null){
            return;
        }
        if(this.activityRef.get()==null){
            return;
        }
        List<NameValuePair> l = NetworkUtil.buildRequestParams(this.activityRef.get(),placeId);
        l.add(new BasicNameValuePair("sid", adManager.getSid()));
        l.add(new BasicNameValuePair("st", adManager.getSt() + ""));
        l.add(new BasicNameValuePair("queue", this.shownRation.type + ""));
        l.add(new BasicNameValuePair("hasAd", (hasAd ? "1" : "0")));
        if(hasAd) {
            l.add(new BasicNameValuePair("delay", delay + ""));
        }
        l.add(new BasicNameValuePair("strategyId", this.shownRation.strategyId + ""));

        String params= URLEncodedUtils.format(l,"utf-8");
        String url= adManager.getServerUrl() +"/view.do?"+params;
        scheduler.schedule(new PingRunnable(url), 0, TimeUnit.SECONDS);
    }

    /**
     * Click pings go to /click.do and send the ration type as alliance instead of queue, without
     * st.
     */
    public void countClick(){
        if(this.shownRation==null){
            return;
        }
        if(this.activityRef.get()==null){
            return;
        }
        List<NameValuePair> l = NetworkUtil.buildRequestParams(this.activityRef.get(),placeId);
        l.add(new BasicNameValuePair("sid", adManager.getSid()));
        l.add(new BasicNameValuePair("alliance", this.shownRation.type + ""));
        l.add(new BasicNameValuePair("strategyId", this.shownRation.strategyId + ""));

        String params= URLEncodedUtils.format(l,"utf-8");
        String url= adManager.getServerUrl() +"/click.do?"+params;
        scheduler.schedule(new PingRunnable(url), 0, TimeUnit.SECONDS);
    }

    /**
     * Replaces nextRation with the manager's rollover pick and posts another displayAd; a null
     * pick ends in onAdFailed there.
     */
    public void rollover() {
        this.nextRation = adManager.getRolloverRation();
        handler.post(new ShowNextRunnable(this));
    }

    public AdListener2 getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener2 listener) {
        if (listener != null) {
            adListener = listener;
        }
    }

    /**
     * False until a display has built an adapter; otherwise the answer comes from that adapter.
     */
    public boolean isReady() {
        return this.nextAdapter != null ? this.nextAdapter.isReady() : false;
    }

    /**
     * Queues a rotation behind any pending config load on the single worker.
     */
    public void loadAd() {
        scheduleRotation();
    }
    /**
     * Readiness is checked on the calling thread; if the ad is not ready, only a warning is logged
     * and nothing is queued.
     */
    public void addToParentView(ViewGroup parentView) {
        if (isReady()) {
            handler.post(new AddToParentRunnable(this,parentView));
        }else{
            AdLog.warn("Please invoke adBaiduZiShou.loadAd&& check .isReady before showAd");
        }
    }

}
