package com.norrano.news;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

/**
 * 金币商品兑换 (the gold version of CashExGoodsActivity: same layout and extras)
 */
public class ExGoodsActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.et_name)
	private EditText etName;

	@ViewInject(R.id.et_phone)
	private EditText etPhone;

	@ViewInject(R.id.et_address)
	private EditText etAddress;

	private MallDetail mallDetail;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ex_goods);
		((TextView) findViewById(R.id.textView_apptitle)).setText(R.string.cashexgoodsactivity_info);
		ViewUtils.inject(this);
		setNeedBackGesture(true);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		etAddress.setOnEditorActionListener(new ExGoodsEditorListener(this));
		mallDetail = (MallDetail) getIntent().getSerializableExtra("mall");
		if (null != mallDetail) {
			bindGoodsShow(mallDetail.getGoodsShow().get(0));
		}
	}

	private void bindGoodsShow(MallDetailShow goodsShow) {
		AppApplication.getBitmapUtils().display((ImageView) findViewById(R.id.image_goods), getIntent().getStringExtra("image"));
		((TextView) findViewById(R.id.tV_title)).setText(goodsShow.getTitle());
		((TextView) findViewById(R.id.tV_integral)).setText(goodsShow.getIntegral());
		((TextView) findViewById(R.id.tv_need)).setText(goodsShow.getIntegral());
		((TextView) findViewById(R.id.tv_style)).setText(goodsShow.getPay());
		SharedPreferences pref = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		etName.setText(pref.getString("ex_good_name", ""));
		etPhone.setText(pref.getString("ex_good_phone", ""));
		etAddress.setText(pref.getString("ex_good_address", ""));
	}

	/** Same checks as CashExGoodsActivity's form. */
	private boolean checkForm() {
		if (etName.getText().toString().trim().length() == 0) {
			ToastUtils.makeText(getString(R.string.addressactivity_name));
			return false;
		}
		String phone = etPhone.getText().toString().trim();
		if (phone.length() == 0) {
			ToastUtils.makeText(getString(R.string.addressactivity_phonenull));
			return false;
		}
		if (!CashExGoodsActivity.isPhone(phone)) {
			ToastUtils.makeText(getString(R.string.addressactivity_phone));
			return false;
		}
		if (etAddress.getText().toString().trim().length() == 0) {
			ToastUtils.makeText(getString(R.string.addressactivity_address));
			return false;
		}
		return true;
	}

	private void showConfirmDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialog_show_address, null);
		((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.cashexgoodsactivity_name) + etName.getText().toString().trim());
		((TextView) view.findViewById(R.id.tv_phone)).setText(getString(R.string.cashexgoodsactivity_phone) + etPhone.getText().toString().trim());
		((TextView) view.findViewById(R.id.tv_address)).setText(getString(R.string.cashexgoodsactivity_address) + etAddress.getText().toString().trim());
		view.findViewById(R.id.tv_ok1).setOnClickListener(this);
		view.findViewById(R.id.tv_cancel1).setOnClickListener(this);
		AppViewUtils.creatDiaglog(this, view);
	}

	private void submitExchange() {
		if (!AppApplication.getApp().isLogin()) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		if (!checkForm())
			return;
		SharedPreferences.Editor editor = getSharedPreferences("useInfo", Context.MODE_PRIVATE).edit();
		editor.putString("ex_good_name", etName.getText().toString().trim());
		editor.putString("ex_good_phone", etPhone.getText().toString().trim());
		editor.putString("ex_good_address", etAddress.getText().toString().trim());
		editor.commit();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo().getId());
		params.addBodyParameter("id", mallDetail.getGoodsShow().get(0).getId());
		params.addBodyParameter("count", "1");
		params.addBodyParameter("name", etName.getText().toString().trim());
		params.addBodyParameter("phone", etPhone.getText().toString().trim());
		params.addBodyParameter("address", etAddress.getText().toString().trim());
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://forum.example/api/2.0.3/exchange.php?", params, new ExchangeCallback(this));
	}

	final void showProgress() {
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.cashexgoodsactivity_yes));
		}
		progressDialog.show();
	}

	final void hideProgress() {
		if (null != progressDialog) {
			progressDialog.dismiss();
		}
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etAddress.getWindowToken(), 0);
	}

	final void showSuccessDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.cashexgoodsactivity_tsinfo)
				.setMessage(R.string.cashexgoodsactivity_jbok)
				.setPositiveButton(R.string.drawerview_sure, new EmptyClickListener(this)).create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			if (checkForm())
				showConfirmDialog();
			break;
		case R.id.tv_cancel1:
			AppViewUtils.dismissDialog();
			break;
		case R.id.tv_ok1:
			submitExchange();
			break;
		default:
			break;
		}
	}
}
