/*
 * Runs an interstitial ad slot through the same pipeline as BannerAd. A config load is queued at
 * construction on a one-thread scheduler, and loadAd queues a rotation that picks a Ration. A
 * display step posted to the Handler then builds an AdapterBase for it. Rotation stops early when
 * the loaded status marks a placement of another type. showAd posts a request that the newest
 * adapter show itself in a given Activity, and view and click counts become HTTP GET pings keyed
 * by shownRation and placeId.
 */
package com.baidu.ssp.mobile.ad;

import android.app.Activity;
import android.os.Handler;

import com.baidu.ssp.mobile.AdManager;
import com.baidu.ssp.mobile.ads.adapter.AdapterBase;
import com.baidu.ssp.mobile.util.AdLog;
import com.baidu.ssp.mobile.util.NetworkUtil;
import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;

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
 * Interstitial ad placement.
 */
public class InterstitialAd {
    /**
     * Bound to the constructing thread's Looper; displayAd, rollover and ShowInterstitialRunnable
     * all run there.
     */
    public final Handler handler = new Handler();
    /**
     * Same single-worker pool as the banner, so load, rotation and pings run one at a time in
     * queue order.
     */
    public final ScheduledExecutorService scheduler = BannerAd.newScheduler();
    /**
     * Weak reference to the creating Activity, checked for null before every load and report.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Set by LoadRunnable on the worker thread if still null; rotateAd reads it after the earlier
     * load task has run.
     */
    public AdManager adManager;
    /**
     * Default no-op listener; never null because setAdListener rejects null.
     */
    private AdListener2 adListener = new InterstitialAdListener(this);
    public AdStatus status;
    /**
     * Latest pick from getNextRation or getRolloverRation; shownRation changes only through
     * changeRation.
     */
    public Ration nextRation;
    public Ration shownRation;
    /**
     * AdapterBase.handle receives this InterstitialAd; currentAdapter keeps the previous adapter
     * until the next display destroys it.
     */
    private AdapterBase currentAdapter;
    private AdapterBase nextAdapter;
    /**
     * Used in every ping; the AdManager keeps the value LoadRunnable captured at init instead.
     */
    private String placeId;


    public InterstitialAd(final Activity activity, final String placeId) {
        init(activity, placeId);
    }

    /**
     * The Activity passed here can differ from the constructor's and is the one the adapter shows
     * in. Readiness is judged now, on the calling thread.
     */
    public void showAd(Activity activity){
        if (isReady()) {
            handler.post(new ShowInterstitialRunnable(this,activity));
        } else {
            AdLog.warn("Please invoke adBaiduInterstitial.loadAd&& check .isReady before showAd");
        }
    }


    /**
     * A null status does not block rotation. Only a loaded status with another index stops it, and
     * then no ration is picked and no listener callback fires.
     */
    private void rotateAd() {
        // 34: 插屏广告位类型
        if(adManager.getStatus() != null && adManager.getStatus().index != 34) {
            AdLog.warn("\n您在网站上配置的该代码位类型非插屏广告位，请调整！\n");
            return;
        }

        AdLog.debug("Rotating Ad");
        nextRation = adManager.getNextRation();
        handler.post(new ShowNextRunnable(this));

    }

    /**
     * Same adapter hand-over as the banner: destroy the previous, promote the newest, then build
     * one for nextRation; a null ration instead yields onAdFailed.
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
            if(this.currentAdapter != null){
                this.currentAdapter.willDestroy();
            }
            this.currentAdapter = this.nextAdapter;
            this.nextAdapter = AdapterBase.handle(this, this.nextRation);
        } catch (Throwable t) {
            AdLog.error("Caught an exception in adapter:", t);
            rollover();
        }
    }

    /**
     * Reports an empty view for a placement whose status failed to load; queue and hasAd are fixed
     * at 0 here.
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

            // URLEncodedUtils form-encodes with UTF-8, so a space becomes + and the pairs are
            // joined by &.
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
     * activityRef and placeId are written before the task is queued, so the worker sees them.
     */
    protected void init(Activity activity, String placeId) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.placeId = placeId;
        // 在后台线程加载广告配置
        scheduler.schedule(new LoadRunnable(this,placeId), 0, TimeUnit.SECONDS);
    }



    private static class ShowNextRunnable implements Runnable {
        private InterstitialAd ad;

        public ShowNextRunnable(InterstitialAd ad) {
            this.ad = ad;
        }

        public void run() {
            InterstitialAd ad = this.ad;
            if (ad == null) {
                return;
            }
            ad.displayAd();
        }
    }

    /**
     * Holds the target Activity weakly; if it was collected before the post runs, only a warning
     * is logged. It calls showAdNow on whatever nextAdapter is current when it runs.
     */
    public static class ShowInterstitialRunnable implements Runnable {
        private InterstitialAd ad;
        private WeakReference<Activity> activityRef;
        public ShowInterstitialRunnable(InterstitialAd ad, Activity activity) {
            this.ad = ad;
            activityRef=new      WeakReference<Activity>(activity);
        }

        public void run() {
            InterstitialAd ad = this.ad;
            Activity activity = this.activityRef.get();

            if (ad == null || activity==null) {
                AdLog.warn("ViewAdRunnable: Activity is null, maybe app is too heavy");
                return;
            }
            ad.nextAdapter.showAdNow(activity);

        }
    }

    /**
     * One HttpClient per ping; its connection manager is shut down in finally whether the request
     * succeeded or threw a logged exception.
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
     * Uses the application context so AdManager does not pin the Activity. When loadConfig leaves
     * no status, the manager's missing-status path runs and an empty view is reported.
     */
    private static class LoadRunnable implements Runnable {
        private InterstitialAd ad;
        private String placeId;

        public LoadRunnable(InterstitialAd ad,String placeId) {
            this.ad = ad;
            this.placeId = placeId;
        }

        public void run() {
            InterstitialAd ad = this.ad;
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

    /**
     * Runs rotateAd on the worker thread, so rotation follows any earlier config load.
     */
    private static class RotateRunnable implements Runnable {
        private InterstitialAd ad;

        public RotateRunnable(InterstitialAd ad) {
            this.ad = ad;
        }

        public void run() {
            InterstitialAd ad = this.ad;
            if (ad == null) {
                return;
            }
            ad.rotateAd();
        }
    }

    /**
     * Copies the reference, not the fields; the count methods report nothing until this has run
     * once.
     */
    public void changeRation(){
        this.shownRation = this.nextRation;
    }

    /**
     * Example: with shownRation type 3 and strategyId 7, countLoaded(false, 200) sends queue=3,
     * hasAd=0, strategyId=7 to /view.do; delay is sent only when hasAd is true.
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
     * Sends alliance, which is the ration type, and strategyId to /click.do; st is not included.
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
     * Recovers from a failed display by switching to the manager's rollover ration and posting
     * displayAd again.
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

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Changes the id only for later pings; the AdManager built at load time keeps the original.
     */
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Returns false until a displayAd has built an adapter.
     */
    public boolean isReady() {
        return this.nextAdapter != null ? this.nextAdapter.isReady() : false;
    }

    /**
     * Each call queues one more rotation, and a non-null pick rebuilds nextAdapter.
     */
    public void loadAd() {
        scheduleRotation();
    }

}
