/*
 * Collects a feedback message with optional phone and QQ contact fields and posts it as a form
 * through the shared HttpManager2 client. The three fields are kept as a draft in the app's config
 * preferences: loadDraft fills them when the screen opens, and saveDraft writes them back in
 * onDestroy, so typed text survives leaving the screen. Pressing send copies phone and qq from the
 * edits into fields, then submitFeedback builds the request. submitFeedback and sendSilently build
 * the same parameter set and differ only in their callback. phone, qq and content are never null
 * once loadDraft has run, because every read defaults to an empty string.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

/**
 * 这儿是反馈的
 */

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.et_content)
	EditText contentEdit;
	@ViewInject(R.id.et_content_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.page_head_title)
	private TextView titleView;
	@ViewInject(R.id.et_content_qq)
	private EditText qqEdit;
	@ViewInject(R.id.feedback_send)
	private TextView sendView;

	/**
	 * Assigned a new dialog on each showProgressDialog call.
	 */
	ProgressDialog progressDialog;
	private String phone,qq,content;
	private SharedPreferences preferences;
	/**
	 * Must be true, and the content must be non-empty, for onDestroy to post the draft through
	 * sendSilently.
	 */
	boolean sendOnExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setNeedBackGesture(true);
		ViewUtils.inject(this);
		// The draft fields are read from this file, so it has to be opened before initViews calls
		// loadDraft.
		preferences=getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);

		initViews();
	}

	private void initViews() {
		sendView.setOnClickListener(this);
		titleView.setText(AppApplication.getApp().getString(R.string.suggest_feedback));
		loadDraft();
		// An empty draft value leaves that edit showing its layout default rather than setting
		// empty text.
		if(!"".equals(phone))
		{
			phoneEdit.setText(phone);
		}
		if(!"".equals(qq))
		{
			qqEdit.setText(qq);
		}
		if(!"".equals(content))
		{
			contentEdit.setText(content);
		}

	}
	@Override
	protected void onDestroy() {
		// The draft is saved before the optional send, so the trimmed text is stored whether or
		// not it is posted.
		saveDraft();
		if(!TextUtils.isEmpty(contentEdit.getText())&&sendOnExit){
			sendSilently();
		}
		super.onDestroy();
	}
	@Override
	protected void onStop() {

		super.onStop();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.feedback_send:
				// submitFeedback reads phone and qq from these fields rather than from the edits,
				// so they must be refreshed here first; it reads content straight from
				// contentEdit.
				phone=phoneEdit.getText().toString().trim();
				qq=qqEdit.getText().toString().trim();
				submitFeedback();
				break;
			default:
				break;
		}
	}

	private String getAppVersionName()
	{
		String versionName="";
		try {
			versionName=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;

	}
	private void submitFeedback() {
		// Whitespace-only text trims to empty and counts as no content: the user gets a toast and
		// no request is sent.
		if(TextUtils.isEmpty(contentEdit.getText().toString().trim()))
		{
			ToastUtils.makeText(getResources().getString(R.string.feedbackactivity_feednull));

		}
		else {

			RequestParams params = new RequestParams();
			params.addBodyParameter("type", "2");
			params.addBodyParameter("content", contentEdit.getText().toString().trim());
			params.addBodyParameter("app_version", getAppVersionName());
			params.addBodyParameter("mobile", phone.trim());
			params.addBodyParameter("qq", qq.trim());
			params.addBodyParameter("phone_model", android.os.Build.MODEL);//手机型号
			params.addBodyParameter("system_version", android.os.Build.VERSION.RELEASE);//系统版本号；
			params.addBodyParameter("sdk_version", android.os.Build.VERSION.SDK);//sdk版本号；

			//获取网络号码
			TelephonyManager tm = (TelephonyManager) AppApplication.getApp().
					getSystemService(Context.TELEPHONY_SERVICE);
			String num = tm.getLine1Number();
			params.addBodyParameter("mobileNum", num);//获取网络号码
			params.addBodyParameter("app",getString(R.string.app_name));

			// user_id is sent only when user info exists; otherwise the parameter is left out.
			if (AppApplication.getApp().getUserInfo() != null) {
				params.addBodyParameter("user_id", AppApplication.getApp().getUserInfo().getId());
			}
			// Public parameters are added after all feedback fields, just before the request goes
			// out.
			ApiUrls.addPublicParams1(params);

			// The server reply is handled by FeedbackCallback, which is given this activity.
			HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, "https://api.data.example/count/advice", params, new FeedbackCallback(this));
		}
	}
	/**
	 * 最后的一次反馈消息.他关闭了你那就帮他上传完
	 */
	private void sendSilently()
	{

		// phone and qq hold the values last captured by onClick or, if send was never pressed, the
		// ones loaded by loadDraft, while content is read from the edit. The reply goes to
		// FeedbackIgnoreCallback instead of FeedbackCallback.
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "2");
		params.addBodyParameter("content", contentEdit.getText().toString().trim());
		params.addBodyParameter("app_version", getAppVersionName());
		params.addBodyParameter("mobile", phone.trim());
		params.addBodyParameter("qq", qq.trim());
		params.addBodyParameter("phone_model", android.os.Build.MODEL);//手机型号
		params.addBodyParameter("system_version", android.os.Build.VERSION.RELEASE);//系统版本号；
		params.addBodyParameter("sdk_version", android.os.Build.VERSION.SDK);//sdk版本号；
		//获取网络号码
		TelephonyManager tm = (TelephonyManager) AppApplication.getApp().
				getSystemService(Context.TELEPHONY_SERVICE);
		String num = tm.getLine1Number();
		params.addBodyParameter("mobileNum", num);//获取网络号码
		params.addBodyParameter("app",getString(R.string.app_name));
		if (AppApplication.getApp().getUserInfo() != null) {
			params.addBodyParameter("user_id", AppApplication.getApp().getUserInfo().getId());
		}
		ApiUrls.addPublicParams1(params);
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, "https://api.data.example/count/advice", params, new FeedbackIgnoreCallback(this));
	}

	final void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.feedbackactivity_send));
		// Taps outside the dialog do not close it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	private void saveDraft(){
		SharedPreferences.Editor editor=preferences.edit();
		editor.putString("mContent", contentEdit.getText().toString().trim());
		editor.putString("mPhone", phoneEdit.getText().toString().trim());
		editor.putString("mQq", qqEdit.getText().toString().trim());
		// commit writes synchronously, so the draft is stored before onDestroy goes on to the send
		// and super.onDestroy.
		editor.commit();
	}
	private void loadDraft()
	{
		// Keys match those written by saveDraft. A missing key yields an empty string, never null.
		content=preferences.getString("mContent", "");
		phone=preferences.getString("mPhone", "");
		qq=preferences.getString("mQq","");
	}

}
