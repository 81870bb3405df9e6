/*
 * Bridges an xUtils string request to a StringResultCallbackBase listener. Start and progress are
 * forwarded as they come; on success the body is optionally decrypted with Decryptor, logged under
 * the "netlog" tag and handed straight to the listener. HttpManager2.sendRequest creates one per
 * request and supplies its decrypt flag and ApiRequest; no Handler or delay is involved.
 */
package com.norrano.news.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.callback.StringResultCallbackBase;

class DecryptingPostCallback extends RequestCallBack<String> {
    final HttpManager2 manager;
    final StringResultCallbackBase listener;
    /**
     * When true, onSuccess runs the raw body through Decryptor before delivery; HttpManager2 sets
     * it for ApiRequest posts and clears it for send and sendNocache.
     */
    final boolean decrypt;
    /**
     * May be null; it is only read to log the action and controller values.
     */
    final ApiRequest request;

    DecryptingPostCallback(HttpManager2 manager, StringResultCallbackBase listener, boolean decrypt, ApiRequest request) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.decrypt = decrypt;
        this.request = request;
    }

    @Override
    public void onStart() {
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (this.listener != null) {
            this.listener.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String data = responseInfo.result;
        if (this.decrypt) {
            // If decryption throws, data keeps the raw body, so the listener still gets onSuccess
            // with undecrypted text rather than an error.
            try {
                data = new Decryptor().decrypt(responseInfo.result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.request != null) {
            // Any exception from reading the name-value map is swallowed, so logging cannot keep
            // the listener from being called.
            try {
                LogUtils.log("netlog", "--action--" + ((String) this.request.getNameValues().get
                        ("action")));
                LogUtils.log("netlog", "--controller--" + ((String) this.request.getNameValues().get
                        ("controller")));
            } catch (Exception e) {}

            LogUtils.log("netlog", "-data---" + data);
        } else {
            LogUtils.log("netlog", "-data---" + data);
        }

        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.listener != null) {
            this.listener.onError(error, msg);
        }
    }
}
