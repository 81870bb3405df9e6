/*
 * Delivers database results to callbacks on the handler's looper, choosing by the message's what
 * code: 0 passes a list, 1 an error and 2 a string to a DataCallback, while 3 and 4 pass a result
 * or an error to a BooleanCallback. When the matching callback is null, the message is dropped.
 */
package com.norrano.news.cache2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norrano.news.bean.SaveBean;

import java.util.List;

class CallbackHandler extends Handler{
	final  DatabaseManager manager;
	/** Set for one query's own handler, which answers that query's callback and no other. */
	private DatabaseManager.DataCallback queryCallback;
	private DatabaseManager.BooleanCallback queryBoolCallback;
	/**
	 * The no-argument Handler constructor binds this handler to the looper of the thread that
	 * creates it, while the per-query constructor always uses the main looper.
	 */
	CallbackHandler(DatabaseManager manager){
		this.manager=manager;
	}
	CallbackHandler(DatabaseManager.DataCallback callback, DatabaseManager.BooleanCallback boolCallback){
		super(Looper.getMainLooper());
		this.manager=null;
		this.queryCallback=callback;
		this.queryBoolCallback=boolCallback;
	}
	@Override
	public void handleMessage(Message msg) {
		// A manager-bound handler reads the manager's fields when each message arrives, so it
		// answers whichever callback was set last.
		DatabaseManager.DataCallback callback = manager != null ? manager.callback : queryCallback;
		DatabaseManager.BooleanCallback boolCallback = manager != null ? manager.boolCallback : queryBoolCallback;
		switch (msg.what) {
		case 0:
			if(callback!=null)
				callback.onSuccess((List<SaveBean>) msg.obj);
			break;
		case 1:
			if(callback!=null)
				callback.onFail((Exception) msg.obj);
			break;
		case 2:
			if(callback!=null)
				callback.onSuccess(msg.obj.toString());
			break;
		case 3:
			if(boolCallback!=null)
				boolCallback.onSuccess((Boolean) msg.obj);
			break;
		case 4:
			if(boolCallback!=null)
				boolCallback.onFail((Exception) msg.obj);
			break;

		default:
			break;
		}
	}
}
