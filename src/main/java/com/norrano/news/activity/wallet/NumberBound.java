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
 * 绑定提现账号
 */
public class NumberBound extends BaseActivity implements View.OnClickListener {

	private EditText accountInput;
	private EditText nameInput;
	boolean bindSuccess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_numberbound);
		((TextView) findViewById(R.id.textView_apptitle)).setText(R.string.activity_numberbound);
		accountInput = (EditText) findViewById(R.id.bound_userid);
		nameInput = (EditText) findViewById(R.id.bound_username);
		findViewById(R.id.bound_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		UserInfo info = AppApplication.getApp().getUserInfo();
		String account = accountInput.getText().toString().trim();
		String name = nameInput.getText().toString().trim();
		if (info == null || account.length() == 0 || name.length() == 0) {
			ToastUtils.makeText("请填写完整的账号信息");
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "bind");
		params.addBodyParameter("uid", info.getId());
		params.addBodyParameter("account", account);
		params.addBodyParameter("name", name);
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.wallet.example/api/app/wallet.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new NumberBoundCallback(this, new ActivityProgressDialog(this)));
	}

	/** Sets bindSuccess (and the bound flag BalanceGet reads); returns the server's message. */
	String parseBindResult(String json) {
		try {
			JSONObject object = new JSONObject(json);
			bindSuccess = "0".equals(object.optString("error"));
			if (bindSuccess && AppApplication.getApp().getUserInfo() != null)
				AppApplication.getApp().getUserInfo().setContribution(object.optString("account_binde", "1"));
			return object.optString("msg");
		} catch (Exception e) {
			return "数据解析错误";
		}
	}
}
