/*
 * Submits feedback for FeedbackActivity: a progress dialog is shown at start and dismissed on both
 * outcomes if it exists. A network failure sets sendOnExit and shows an error toast; any HTTP
 * success clears it. The body is read with org.json: error "0" thanks the user and empties the
 * input, anything else shows the server's message or a fixed fallback.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackCallback extends RequestCallBack<String>{
final FeedbackActivity activity;
FeedbackCallback(FeedbackActivity activity){
	super();
	this.activity = activity;
}

@Override
public void onStart() {
	super.onStart();
	activity.showProgressDialog();
}

@Override
public void onFailure(HttpException error, String msg) {
	// Marks the feedback as not delivered; onSuccess resets it to false.
	activity.sendOnExit = true;
    ToastUtils.showText(activity.getResources().getString(R.string.feedbackactivity_networkerror));
    if(activity.progressDialog != null){
        activity.progressDialog.dismiss();
    }
}

@Override
public void onSuccess(ResponseInfo<String> responseInfo) {
	activity.sendOnExit = false;
    if(activity.progressDialog != null){
        activity.progressDialog.dismiss();
    }
    try {
		JSONObject object = new JSONObject(responseInfo.result);
		// Defaults to "1", so a reply without an error field is treated as a failure.
		String error = object.optString("error","1");
		if("0".equals(error)){
		     ToastUtils.makeText(activity.getResources().getString(R.string.feedbackactivity_thankfeed));
		     activity.contentEdit.setText("");
		}else{
		     ToastUtils.makeText(object.optString("message","反馈失败,请稍后再试"));
		}
	} catch (JSONException e) {
		// An unparseable body is only logged; the dialog is already dismissed and no toast
		// appears.
		e.printStackTrace();
	}
}}
