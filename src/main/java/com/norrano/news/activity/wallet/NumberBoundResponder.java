/*
 * Closes the progress dialog and toasts the message from NumberBound.parseBindResult. It leaves
 * the screen only when bound.bindSuccess is true after that parse.
 */
package com.norrano.news.activity.wallet;

import com.lidroid.xutils.http.ResponseInfo;
import com.norrano.news.utils.ToastUtils;

class NumberBoundResponder implements Runnable{
	
	final NumberBoundCallback callback;
	final ResponseInfo response;
	
	NumberBoundResponder(NumberBoundCallback callbackParam, ResponseInfo responseParam){
		callback=callbackParam;
		response=responseParam;
	}

	@Override
	public void run() {
		callback.progressDialog.dismiss();
		ToastUtils.makeText(callback.bound.parseBindResult((String)response.result));
		// The flag is read after the parse, so it reflects this response.
		if(callback.bound.bindSuccess)callback.bound.onBackPressed();
	}

}
