package com.norrano.news.activity.wallet;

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
 * 金币兑换红包(钱包余额)
 */
public class RedPageConvert extends BaseActivity implements View.OnClickListener {

	private EditText goldInput;
	String walletBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redpage_convert);
		((TextView) findViewById(R.id.textView_apptitle)).setText(R.string.redpage_convert_title);
		UserInfo info = AppApplication.getApp().getUserInfo();
		((TextView) findViewById(R.id.gold_count)).setText(info == null ? "0" : info.getGold());
		goldInput = (EditText) findViewById(R.id.gold_input);
		findViewById(R.id.convert_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		UserInfo info = AppApplication.getApp().getUserInfo();
		if (info == null) {
			ToastUtils.makeText("获取用户信息失败,请重新登录");
			return;
		}
		walletBalance = null;
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "convert");
		params.addBodyParameter("uid", info.getId());
		params.addBodyParameter("gold", goldInput.getText().toString().trim());
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.wallet.example/api/app/wallet.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new RedPageConvertCallback(this, new ActivityProgressDialog(this)));
	}

	/** Sets walletBalance (and the user's gold) when the conversion went through; returns the message. */
	String parseConvertResult(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if ("0".equals(object.optString("error"))) {
				walletBalance = object.optString("wallet_balance");
				if (AppApplication.getApp().getUserInfo() != null)
					AppApplication.getApp().getUserInfo().setGold(object.optString("gold_count"));
			}
			return object.optString("msg");
		} catch (Exception e) {
			return "数据解析错误";
		}
	}
}
