/*
 * Turns each delayed RequestBean message posted by HttpManager2.deliverSuccess or deliverFailure
 * into a listener call. It runs on the thread whose Looper was current when the HttpManager2 was
 * constructed. A what of 0 becomes onSuccess with the stored response text; a what of 1 becomes
 * onError with a fresh HttpException and that text as the message; any other value is ignored.
 */
package com.norrano.news.utils;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.norrano.news.bean.RequestBean;
import com.norrano.news.callback.StringResultCallbackBase;

class DelayedHandler extends Handler {
    final HttpManager2 manager;
	
	DelayedHandler(HttpManager2 manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        RequestBean bean = (RequestBean) message.obj;
        StringResultCallbackBase listener = bean.getListener();

        switch(message.what) {
            case 0:
                if(listener != null) {
                    if(bean == null) {
                        listener.onError(new HttpException(), "没加载下来");
                    }
                    else {
                        // getRequest returns the response text stored by setRequest in the
                        // delivery method, not a request object.
                        listener.onSuccess(bean.getRequest());
                    }
                }
                break;
            case 1:
                if(listener != null) {
                    if(bean == null) {
                        listener.onError(new HttpException(), "没加载下来");
                    }
                    else {
                        listener.onError(new HttpException(), bean.getRequest());
                    }
                }
                break;
            default:
                break;
        }
    }
}
