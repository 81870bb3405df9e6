/*
 * Phone verification screen: the user enters a mobile number, may tap the get-code button, and
 * taps OK to post the number to the score endpoint once isPhone accepts it. The get-code tap
 * disables itself, reveals the time label and sends message 0 to a CountdownHandler built with
 * this activity; the POST reply goes to a PhoneAttestationCallback that also receives this
 * activity. savePhoneNumber, showProgress and hideProgress are package-visible rather than
 * private, so other classes in the package can call them.
 */
package com.norrano.news;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 手机认证
 */
public class PhoneAttestation extends BaseActivity implements View.OnClickListener {

	// 电话号码输入框
	@ViewInject(R.id.ed_phoneNum)
	private EditText phoneNumEdit;
	// 验证码输入框
	@ViewInject(R.id.ed_code)
	private EditText codeEdit;
	// 立刻获取
	@ViewInject(R.id.image_get_code)
	TextView getCodeText;
	// 验证
	@ViewInject(R.id.tv_ok)
	private TextView okText;

	@ViewInject(R.id.tv_time)
	TextView timeText;

	Handler handler;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_attestation);
		initViews();
	}

	/**
	 * initViews(注入视图并设置监听和标题)
	 */
	private void initViews() {
		// Injection fills the @ViewInject fields, so it must come before any listener is set on
		// them.
		ViewUtils.inject(this);

		setNeedBackGesture(true);

		getCodeText.setOnClickListener(this);
		okText.setOnClickListener(this);

		TextView mTitle = (TextView) findViewById(R.id.textView_apptitle);
		mTitle.setText(getResources().getString(
				R.string.phoneattestation_phoneattes));

		handler = new CountdownHandler(this);

	}

	/**
	 * 网络请求
	 */
	private void sendAttestationRequest() {
		HttpUtils utils = HttpManager2.getHttpUtilsNoCache();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "8");
		// Reads the id from the shared user info, so it needs a logged-in user whose info is not
		// null.
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo().getId());
		params.addBodyParameter("mobile", phoneNumEdit.getText().toString().trim());
		
		String url = "http://api.newsapp.example/api/app/score.php?plat=android&proct=tiantiantansuo_app&apiCode=4";
		
		utils.send(HttpRequest.HttpMethod.POST, url, params, new PhoneAttestationCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.image_get_code:
			// Disabling the button blocks repeat taps until something enables it again.
			getCodeText.setEnabled(false);
			timeText.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(0);
			break;
		case R.id.tv_ok:
			// Only numbers that pass isPhone are sent; anything else shows the address-phone
			// message and sends nothing.
			if (isPhone(phoneNumEdit.getText().toString().trim()))
				sendAttestationRequest();
			else
				ToastUtils.makeText(getResources().getString(R.string.addressactivity_phone));
			break;
		}
	}

	/**
	 * 判断手机号码
	 */
	public static Boolean isPhone(String phone) {
		// Accepts exactly 11 digits starting with 1 whose second digit is 3 to 8. For example
		// "13812345678" passes, "12812345678" fails on the second digit, and "1381234567" fails
		// with only 10 digits.
		Boolean isPhontel = false;
		if (phone.startsWith("1")) {
			String str = "^[1][3-8]\\d{9}$";
			Boolean matches = Pattern.compile(str).matcher(phone).find();
			if (matches) {
				isPhontel = true;
			} else {
				isPhontel = false;
			}
		} else {
			isPhontel = false;
		}
		return isPhontel;

	}

	/**
	 * savePhoneNumber(将数据存到本地)
	 */
	final void savePhoneNumber() {
		// Writes the trimmed number under "ex_good_phone" in the "useInfo" preferences; commit
		// writes synchronously.
		SharedPreferences preferences = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();

		edit.putString("ex_good_phone", phoneNumEdit.getText().toString()
				.trim());

		edit.commit();
	}

	// 显示等待对话框
	final void showProgress() {
		// The dialog is built once and then reused by later calls.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(getResources().getString(
					R.string.phoneattestation_attesinfo));
			progressDialog.setMessage(getResources().getString(
					R.string.phoneattestation_phoneatteswait));
		}
		progressDialog.show();
	}

	// 隐藏等待对话框
	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	int countdown = 60;



}
