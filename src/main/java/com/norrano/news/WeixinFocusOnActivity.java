/*
 * Screen for a follow-an-account task. It shows a prompt listing account names from preferences,
 * fetches a verification code for the logged-in user, and lets the user copy that code or launch
 * another app by package name. onCreate injects the annotated views with ViewUtils before
 * initViews builds the prompt. onStart does the first load once per instance, and each later start
 * refreshes the task status instead. Network results go to WeixinFocusCallback and
 * WeixinTaskCallback.
 */
package com.norrano.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;


public class WeixinFocusOnActivity extends BaseActivity implements
		View.OnClickListener {

	private HttpUtils httpUtils;
	@ViewInject(R.id.input_text_prompt)
	private TextView promptText;
	@ViewInject(R.id.invite_code)
	TextView inviteCodeText;
	@ViewInject(R.id.text_jinbi)
	private TextView coinText;
	@ViewInject(R.id.copy_code)
	TextView copyCodeButton;
	@ViewInject(R.id.load_progress)
	ProgressBar loadProgress;
	@ViewInject(R.id.linearLayout)
	RelativeLayout contentLayout;
	@ViewInject(R.id.attention_btn)
	TextView attentionButton;
	/**
	 * False until the first onStart with a logged-in user; after that, onStart only refreshes the
	 * task status.
	 */
	private boolean missionLoaded;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_weixin_focus);
		setNeedBackGesture(true);
		ViewUtils.inject(this);

		httpUtils = HttpManager2.getHttpUtilsNoCache();
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (AppApplication.getApp().getUserInfo() != null) {
			if (missionLoaded) {
				requestMissionStatus();
			} else {
				// A task value of 1 disables both buttons with the follow_token3 text and hides
				// the content; any other value fetches a code.
				if (AppApplication.getApp().getUserInfo().getMyTask().getWx() == 1) {
					copyCodeButton.setText(getResources().getString(R.string.follow_token3));
					copyCodeButton.setEnabled(false);
					contentLayout.setVisibility(View.GONE);
					attentionButton.setText(getResources().getString(R.string.follow_token3));
					attentionButton.setEnabled(false);
					attentionButton.setBackgroundResource(R.drawable.weixin_focus_no);
				} else {
					// 验证码
					requestVerifyCode();
				}
				missionLoaded = true;
			}
		}
	}

	private void initViews() {
		SharedPreferences preferences = getSharedPreferences(AppConstants.CONFIG_FILE_NAME,
				MODE_PRIVATE);
		String word = preferences.getString(AppConstants.WEIXIN_ACCOUNT_KEY,
				"示例资讯");
		// Builds the prompt HTML: stored "A,B" gives the opening string, “A” in blue, the 'or'
		// string, “B” in blue, then the closing string. The default value yields a single name.
		String[] words = word.split(",");
		String str = AppApplication.getApp().getString(R.string.weixinfocusonactivity_open);
		for (int i = 0; i < words.length; i++) {
			str += "<font color='#1C86EE'>“" + words[i] + "”</font>";
			if (i != (words.length - 1)) {
				str += AppApplication.getApp().getString(R.string.weixinfocusonactivity_or);
			}
		}
		str += AppApplication.getApp().getString(R.string.weixinfocusonactivity_yesgz);
		promptText.setText(Html.fromHtml(str));
		copyCodeButton.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		((TextView)findViewById(R.id.textView_apptitle)).setText(AppApplication.getApp().getString(R.string.sign_winxin));
		String highLight = AppApplication.getApp().getString(R.string.weixinfocusonactivity_gzweixin);
		coinText.setText(Html.fromHtml(highLight));
	}

	/** 验证码 */
	final void requestVerifyCode() {
		// Needs non-null user info, which both callers check first; the response goes to
		// WeixinFocusCallback.
		String url = String.format("http://api.news.example/api/app/verify_code.php?act=get_wx_verify&uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4",
				AppApplication.getApp().getUserInfo().getId());
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new WeixinFocusCallback(this));
	}

	private void requestMissionStatus() {
		// Skipped entirely when the user is not logged in.
		if (AppApplication.getApp().isLogin()) {
			String url = String.format("http://api.news.example/api/app/mission.php?uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", AppApplication.getApp().getUserInfo().getId());
			httpUtils.send(HttpRequest.HttpMethod.GET, url, new WeixinTaskCallback(this));
		}
	}

	@Override
	public void onClick(View view) {
		// Without a user, any click opens the login screen instead.
		if (AppApplication.getApp().getUserInfo() == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		
		switch (view.getId()) {
		case R.id.copy_code:
			// The button's current label decides the action: the copy label copies the shown
			// invite code, the invite label fetches a new code, and any other label does nothing.
			if(copyCodeButton.getText().equals(AppApplication.getApp().getString(R.string.weixinfocusonactivity_fzcode))){
				AppUtils2.copy(inviteCodeText.getText().toString(), this);
				ToastUtils.makeText(AppApplication.getApp().getString(R.string.weixinfocusonactivity_yqcodeok));
			}else if(copyCodeButton.getText().equals(AppApplication.getApp().getString(R.string.inviteactivity_yqcode))){
				requestVerifyCode();
			}
			break;
		case R.id.attention_btn:
			openWeixin();
			break;
		default:
			break;
		}
	}

	private void openWeixin() {
		try {
			// The launch intent is looked up again after the check, and any exception from
			// launching is only printed.
			if (isAppInstalled("com.tencent.mm")) {
				Intent intent = getPackageManager()
						.getLaunchIntentForPackage("com.tencent.mm");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			} else {
				ToastUtils.makeText(AppApplication.getApp().getString(R.string.weixinfocusonactivity_nowenxin));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks for the app through the package manager by whether it has a launch intent.
	 */
	private boolean isAppInstalled(String packageName) {
		return getPackageManager().getLaunchIntentForPackage(packageName) != null;
	}

}
