/*
 * Edits the user's delivery name, phone and address. The fields are filled from intent extras when
 * a non-empty name is passed; otherwise they are fetched from userinfo.php with act=get, handled
 * by AddressRequestCallback. Saving validates name, phone and address in that order, writes them
 * to the "useInfo" preferences, then posts them with act=save, handled by AddressSaveCallback.
 * Each request shows its own lazily created progress dialog. dismissLoadProgress and
 * dismissSaveProgress close those dialogs and are not called anywhere inside this class.
 */
package com.norrano.news;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 领取地址
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_save)
    private TextView saveButton;

    // 用户输入的内容
    @ViewInject(R.id.et_name)
    EditText nameEdit;
    @ViewInject(R.id.et_address)
    EditText addressEdit;
    @ViewInject(R.id.et_phone)
    EditText phoneEdit;
	private ProgressDialog saveProgress;
	private ProgressDialog loadProgress;
    private String nameText;
	private String phoneText;
	private String addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        setNeedBackGesture(true);
        // initViews runs ViewUtils.inject, so it must come before the edit fields below are
        // touched.
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
        	String name =intent.getStringExtra("intent_key_name");
			// Only a non-empty name counts as prefilled data; the phone and address extras are
			// copied as they are.
			if (name != null && !name.equals("")) {
				nameEdit.setText(name);
				phoneEdit.setText(intent.getStringExtra("intent_key_phone"));
				addressEdit.setText(intent.getStringExtra("intent_key_address"));
			} else {
				loadUserInfo();
			}
        } else {
			loadUserInfo();
		}
    }

    // 初始化
    private void initViews() {
        ViewUtils.inject(this);
        ((TextView)findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.addressactivity_info));
        saveButton.setOnClickListener(this);
        doNothing();
    }

    /**
     * Stores the trimmed field values locally, together with the current user's id.
     */
    final void saveAddressLocally() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();

        // 写入本地
        SharedPreferences userinfo = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userinfo.edit();
        editor.putString("ex_good_name", name);
        editor.putString("ex_good_phone", phone);
        editor.putString("ex_good_address", address);
        editor.putString("ex_good_uid", AppApplication.getApp().getUserInfo().getId());
        // commit writes synchronously, so the values are on disk before the network save starts.
        editor.commit();
    }

    private void doNothing() {

    }

    /**
	 * 验证手机格式
	 */
	public static Boolean isPhone(String phone) {
		// Only numbers starting with "1" reach the regex; any other input is rejected straight
		// away.
		if (phone.startsWith("1")) {
			// Accepts exactly 11 digits: "1", then a digit from 3 to 8, then nine more. For
			// example "13912345678" passes, "12912345678" fails on the second digit, and
			// "1391234567" fails with only 10 digits. The ^ and $ anchors make find() behave as a
			// whole-string match.
			String check = "^[1][3-8]\\d{9}$";
			Pattern  regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(phone);
			if (matcher.find()) {
				return true;
			}else {
				return false;
			}
		}
		return false;
	}

	// 验证用户输入的内容
	private boolean validateInput() {
		// Stops at the first failing field and shows that field's toast. nameText, phoneText and
		// addressText are filled only up to the field that was checked, and saveUserInfo reads
		// them only when everything passes.
		boolean success = false;
		nameText = nameEdit.getText().toString().trim();
		if (nameText == null || nameText.equals("")) {
			ToastUtils.makeText(getResources().getString(R.string.addressactivity_name));
			success = false;
		} else {
			phoneText = phoneEdit.getText().toString().trim();
			if (!isPhone(phoneText)) {
				ToastUtils.makeText(getResources().getString(R.string.addressactivity_phone));
				success = false;
			} else {
				addressText = addressEdit.getText().toString().trim();
				if (addressText == null || addressText.equals("")) {
					ToastUtils.makeText(getResources().getString(R.string.addressactivity_address));
					success = false;
				} else {
					success = true;
				}
			}
		}
		return success;
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_save :
        	// Every save tap turns the global debug logging flag on, whether or not validation
        	// then passes.
        	AppConstants.debugLog = true;
         	if (validateInput()) {
				// The local write comes first, so the preferences hold the new values even if the
				// upload fails.
				saveAddressLocally();
				saveUserInfo(nameText, phoneText, addressText);
			}
            break;
        }
    }

	// 从服务器下载用户信息
	private void loadUserInfo() {
		showLoadProgress();
		RequestParams params = new RequestParams();
		// The server identifies the user by the id in the application's user info.
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo()
				.getId());
		params.addBodyParameter("act", "get");
		HttpManager2.getHttpUtilsNoCache().send(
				HttpRequest.HttpMethod.POST, "https://api.news.example/api/app/userinfo.php?",
				params, new AddressRequestCallback(this));
	}

	// 上传更新用户信息
	private void saveUserInfo(String name, String phone, String address) {
		showSaveProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo()
				.getId());
		params.addBodyParameter("act", "save");
		params.addBodyParameter("name", name);
		params.addBodyParameter("tel", phone);
		params.addBodyParameter("address", address);
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.news.example/api/app/userinfo.php?", params,
				new AddressSaveCallback(this));
	}

	private void showSaveProgress() {
		// Created on first use and reused for every later save.
		if (saveProgress == null) {
			saveProgress = new ProgressDialog(this);
			saveProgress.setMessage("正在保存请稍后...");
		}
		saveProgress.show();
	}

	private void showLoadProgress() {
		if (loadProgress == null) {
			loadProgress = new ProgressDialog(this);
			loadProgress.setMessage("正在读取请稍后...");
		}
		loadProgress.show();
	}

	final void dismissLoadProgress() {
		// The dialog is dismissed only while the activity is not finishing. Otherwise, or when no
		// dialog exists, the reference is just dropped.
		if (loadProgress != null && !this.isFinishing()) {
			loadProgress.dismiss();
		} else {
			loadProgress = null;
		}
	}

	final void dismissSaveProgress() {
		if (saveProgress != null && !this.isFinishing()) {
			saveProgress.dismiss();
		} else {
			saveProgress = null;
		}
	}
}
