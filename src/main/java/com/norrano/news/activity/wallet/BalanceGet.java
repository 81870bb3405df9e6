package com.norrano.news.activity.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.ActivityProgressDialog;

import org.json.JSONObject;

/**
 * 余额提现
 */
public class BalanceGet extends BaseActivity implements View.OnClickListener {

	EditText amountInput;
	View submitButton;
	TextView balanceCountView;
	String walletBalance;
	private String max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balanceget);
		((TextView) findViewById(R.id.textView_apptitle)).setText(R.string.balanceget_title);
		max = getIntent().getStringExtra(WalletActivity.EXTRA_MAX_KEY);
		amountInput = (EditText) findViewById(R.id.amount_input);
		submitButton = findViewById(R.id.submit_button);
		balanceCountView = (TextView) findViewById(R.id.balance_count);
		UserInfo info = AppApplication.getApp().getUserInfo();
		balanceCountView.setText("可提现余额为" + (info == null ? "0" : info.getWalletMoney()) + ".00元,满" + max + "元可提现");
		amountInput.addTextChangedListener(new BalanceWatcher(this));
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		UserInfo info = AppApplication.getApp().getUserInfo();
		if (info == null) {
			ToastUtils.makeText("获取用户信息失败,请重新登录");
			return;
		}
		// WalletActivityCallback keeps the wallet's account_binde in contribution.
		if (!"1".equals(info.getContribution())) {
			startActivity(new Intent(this, NumberBound.class));
			return;
		}
		walletBalance = null;
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "withdraw");
		params.addBodyParameter("uid", info.getId());
		params.addBodyParameter("money", amountInput.getText().toString().trim());
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.wallet.example/api/app/wallet.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new BalanceGetCallback(this, new ActivityProgressDialog(this)));
	}

	/** Sets walletBalance when the withdrawal went through; returns the server's message. */
	String parseExchangeResult(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if ("0".equals(object.optString("error"))) {
				walletBalance = object.optString("wallet_balance");
			}
			return object.optString("msg");
		} catch (Exception e) {
			return "数据解析错误";
		}
	}

	void showSuccessDialog(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(R.string.drawerview_sure, new ExitDialogListener(this))
				.setCancelable(false).show();
	}
}
