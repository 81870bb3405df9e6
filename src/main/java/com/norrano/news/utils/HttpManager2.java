/*
 * Central HTTP helper around two lazily created static xUtils clients, one default and one with
 * cache expiry 0. The plain send methods and the ApiRequest posts go through sendRequest with a
 * DecryptingPostCallback that answers the listener immediately. The delayed posts go through
 * sendTimed with a DelayedPostCallback, which calls back into deliverSuccess or deliverFailure to
 * post a RequestBean to the DelayedHandler after a computed delay. The class also offers
 * connectivity and Wi-Fi checks, a file download and a shortcut to the wireless settings screen.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.bean.RequestBean;
import com.norrano.news.callback.StringResultCallbackBase;
import com.norrano.news.common.ApiUrls;

public class HttpManager2 {
    /**
     * Shared with getUtf8HttpUtils, which sets UTF-8 only if getHttputils has not already created
     * the client; the first getter to run decides the charset setting for every later user,
     * including RequestSender.
     */
    private static HttpUtils httpUtils;
    private static HttpUtils httpUtilsNoCache;
    private static HttpManager2 instance;
    /**
     * Match the what values DelayedHandler switches on: 0 for success, 1 for failure.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    /**
     * Built in the constructor, so it binds to the Looper of the thread that constructs this
     * manager, usually the first caller of getInstance; delayed results are delivered on that
     * thread.
     */
    private Handler handler;

    public HttpManager2() {
        super();
        this.handler = new DelayedHandler(this);
    }

    /**
     * Static bridges that let DelayedPostCallback reach the private delivery methods of the given
     * manager.
     */
    static void notifyFailure(HttpManager2 manager, long startTime, String url, StringResultCallbackBase listener, String
            response) {
        manager.deliverFailure(startTime, url, listener, response);
    }

    static void notifySuccess(HttpManager2 manager, long startTime, String url, StringResultCallbackBase listener, String
            response) {
        manager.deliverSuccess(startTime, url, listener, response);
    }

    public static HttpUtils getHttputils() {
        if (HttpManager2.httpUtils == null) {
            HttpManager2.httpUtils = new HttpUtils();
            HttpManager2.httpUtils.configResponseTextCharset("");
        }

        return HttpManager2.httpUtils;
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static HttpManager2 getInstance() {
        if (HttpManager2.instance == null) {
            HttpManager2.instance = new HttpManager2();
        }
        return HttpManager2.instance;
    }

    public void postAsync(String url, RequestParams params, RequestCallBack<String> callBack) {
        getHttputils().send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }

    public static HttpUtils getHttpUtilsNoCache() {
        if (HttpManager2.httpUtilsNoCache == null) {
            HttpManager2.httpUtilsNoCache = new HttpUtils();
            HttpManager2.httpUtilsNoCache.configResponseTextCharset("");
            // Expiry 0 is what separates this client from the default one; both otherwise get the
            // same charset setting.
            HttpManager2.httpUtilsNoCache.configCurrentHttpCacheExpiry(0L);
        }

        return HttpManager2.httpUtilsNoCache;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Connected only when an active network exists and reports both isConnected and state
            // CONNECTED; a missing ConnectivityManager or no active network gives false.
            if (networkInfo != null && networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, StringResultCallbackBase
            listener) {
        // Params pass through ApiUrls.addPublicParams first, and the response is delivered without
        // decryption (decrypt false, no ApiRequest).
        ApiUrls.addPublicParams(params);
        this.sendRequest(this.getUtf8HttpUtils(), method, params, url, listener, false, null);
    }

    public void sendNocache(HttpRequest.HttpMethod method, String url, RequestParams params, StringResultCallbackBase listener) {
        ApiUrls.addPublicParams(params);
        this.sendRequest(HttpManager2.getHttpUtilsNoCache(), method, params, url, listener, false, null);
    }

    private HttpUtils getUtf8HttpUtils() {
        if (HttpManager2.httpUtils == null) {
            HttpManager2.httpUtils = new HttpUtils();
            HttpManager2.httpUtils.configResponseTextCharset("UTF-8");
        }

        return HttpManager2.httpUtils;
    }

    public void downLoad(String url, String target, StringResultCallbackBase listener) {
        // The listener receives the absolute path of the saved file through DownloadCallback.
        this.getUtf8HttpUtils().download(url, target, true, true, new DownloadCallback(this, listener));
    }

    private void sendRequest(HttpUtils utils, HttpRequest.HttpMethod method, RequestParams params, String url, StringResultCallbackBase
            listener, boolean decrypt, ApiRequest request) {
        utils.send(method, url, params, new DecryptingPostCallback(this, listener, decrypt, request));
    }

    public static boolean isWifi(Context context) {
        boolean wifi;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Type 1 is the value of ConnectivityManager.TYPE_WIFI. Any other active type, or no
            // active network, gives false, and unlike isConnected the connection state is not
            // checked.
            if (networkInfo == null || networkInfo.getType() != 1) {
                wifi = false;
            } else {
                wifi = true;
            }
        } else {
            wifi = false;
        }

        return wifi;
    }

    public static void openSetting(Activity activity) {
        // The "/" action is replaced by setAction below; the explicit component selects the system
        // WirelessSettings screen, and request code 0 is what comes back in onActivityResult.
        Intent intent = new Intent("/");
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
        intent.setAction("android.intent.action.VIEW");
        activity.startActivityForResult(intent, 0);
    }

    public void post(ApiRequest request, StringResultCallbackBase listener) {
        // Uses the cached client and delivers a decrypted response immediately; postNoCache
        // differs only in using the no-cache client.
        this.dispatchPost(request, "http://api.newsapp.example/api/apps/index.php?", listener, true);
    }

    private void dispatchPost(ApiRequest request, String url, StringResultCallbackBase listener, boolean useCache) {
        // A null request returns silently, so the listener receives no onStart, success or error.
        if (request == null) {
            return;
        }

        ApiUrls.addPublicParams1(request);
        HttpUtils utils = useCache ? this.getUtf8HttpUtils() : HttpManager2.getHttpUtilsNoCache();
        // decrypt is true, and the ApiRequest is passed so DecryptingPostCallback can log its
        // action and controller.
        this.sendRequest(utils, HttpRequest.HttpMethod.POST, request.getRequestParams(), url, listener, true, request);
    }

    public void postNoCache(ApiRequest request, StringResultCallbackBase listener) {
        this.dispatchPost(request, "http://api.newsapp.example/api/apps/index.php?", listener, false);
    }

    public void postDelay(ApiRequest request, StringResultCallbackBase listener) {
        // Passes useCache false, so it behaves the same as postDelayNoCache.
        this.dispatchDelayedPost(request, "http://api.newsapp.example/api/apps/index.php?", listener, false);
    }

    private void dispatchDelayedPost(ApiRequest request, String url, StringResultCallbackBase listener, boolean useCache) {
        if (request == null) {
            return;
        }

        ApiUrls.addPublicParams1(request);
        HttpUtils utils = useCache ? this.getUtf8HttpUtils() : HttpManager2.getHttpUtilsNoCache();
        this.sendTimed(utils, HttpRequest.HttpMethod.POST, request.getRequestParams(), url, listener);
    }

    private void sendTimed(HttpUtils utils, HttpRequest.HttpMethod method, RequestParams params, String url, StringResultCallbackBase
            listener) {
        // Recorded before send, so the delivery delay counts network time from the moment the
        // request left.
        long startTime = System.currentTimeMillis();
        utils.send(method, url, params, new DelayedPostCallback(this, listener, startTime, url));
    }

    // Delays delivery so that roughly 800 ms pass after the request started
    private void deliverFailure(long startTime, String url, StringResultCallbackBase listener, String
            response) {
        // For example, a result after 250 ms waits 550 more; one after 900 ms is posted with delay
        // 0; an elapsed time of 0 or less gets a fixed 400 ms.
        long elapsed = System.currentTimeMillis() - startTime;
        long delay = 0;
        if (elapsed <= delay) {
            delay = 400;
        } else if (elapsed < 800) {
            delay = 800L - elapsed;
        }

        RequestBean bean = new RequestBean();
        bean.setRequest(response);
        bean.setUrl(url);
        bean.setListener(listener);
        Message message = Message.obtain();
        // 1 makes DelayedHandler call onError with the error text stored as the request string.
        message.what = 1;
        message.obj = bean;
        this.handler.sendMessageDelayed(message, delay);
    }

    private void deliverSuccess(long startTime, String url, StringResultCallbackBase listener, String
            response) {
        long elapsed = System.currentTimeMillis() - startTime;
        long delay = 0;
        if (elapsed <= delay) {
            delay = 400;
        } else if (elapsed < 800) {
            delay = 800L - elapsed;
        }

        RequestBean bean = new RequestBean();
        bean.setRequest(response);
        bean.setUrl(url);
        bean.setListener(listener);
        Message message = Message.obtain();
        // 0 makes DelayedHandler call onSuccess with the response text.
        message.what = 0;
        message.obj = bean;
        this.handler.sendMessageDelayed(message, delay);
    }

    public void postDelayNoCache(ApiRequest request, StringResultCallbackBase listener) {
        // Makes the same call as postDelay, including useCache false.
        this.dispatchDelayedPost(request, "http://api.newsapp.example/api/apps/index.php?", listener, false);
    }

}
