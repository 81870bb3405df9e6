/*
 * Lets a logged-in user exchange one mall item by entering a name, phone and address. The item
 * arrives as a serialized MallDetail under the intent key "mall", and the first entry of its goods
 * list drives the display, the confirm dialog and the request. The OK view opens a confirm dialog
 * whose own buttons route back to onClick. Its OK runs submitExchange, which checks login,
 * validates the three fields, stores them in shared preferences and posts them; a callback object
 * handles the reply.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 钱币商品兑换
 * 
 */
public class CashExGoodsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Filled in by ViewUtils.inject in initViews and null until that call.
	 */
	@ViewInject(R.id.et_name)
	private EditText etName;

	@ViewInject(R.id.et_phone)
	private EditText etPhone;

	@ViewInject(R.id.et_address)
	private EditText etAddress;

	/**
	 * Set from the intent in loadIntentData and stays null if there is no "mall" extra. The dialog
	 * and submit paths read getGoodsShow().get(0) from it.
	 */
	private MallDetail mallDetail;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ex_goods);
		initViews();
		loadIntentData();
	}

	@ SuppressWarnings("deprecation")
	private void initViews() {

		((TextView) this.findViewById(R.id.textView_apptitle))
				.setText(CashExGoodsActivity.this.getResources().getString(R.string.cashexgoodsactivity_info));

		// Must come before the editor listener is set on etAddress below, because the injected
		// fields are null until this runs.
		ViewUtils.inject(this);

		setNeedBackGesture(true);

		// 确认
		((TextView) this.findViewById(R.id.tv_ok)).setOnClickListener(this);
		etAddress.setOnEditorActionListener(new CashExEditorListener(this));

	}

	private void showExchangeConfirmDialog() {
		// 对话框条目
		View view = getLayoutInflater().inflate(
				R.layout.dialog_show_cash_address, null);
		((TextView) view.findViewById(R.id.tv_name)).setText(AppApplication
				.getApp().getString(R.string.cashexgoodsactivity_name)
				+ etName.getText().toString().trim());
		TextView infoTv = (TextView) view.findViewById(R.id.tv_hint);
		// The money text must contain a '+'. The part before it and the part after it go into the
		// hint, so "500+20" gives "500", a fixed literal, then "20". Without a '+', indexOf
		// returns -1 and substring(0, -1) throws.
		String Stringtext = mallDetail.getGoodsShow().get(0).getMoney();
		infoTv.setText(AppApplication.getApp().getString(
				R.string.cashexgoodsactivity_ts)
				+ Stringtext.substring(0, Stringtext.indexOf("+"))
				+ "并支付"
				+ Stringtext.substring(Stringtext.indexOf("+") + 1,
						Stringtext.length()) + ",一旦兑换成功,金币将不退换!请确定要兑换此产品!");
		((TextView) view.findViewById(R.id.tv_phone)).setText(AppApplication
				.getApp().getString(R.string.cashexgoodsactivity_phone)
				+ etPhone.getText().toString().trim());
		((TextView) view.findViewById(R.id.tv_address)).setText(AppApplication
				.getApp().getString(R.string.cashexgoodsactivity_address)
				+ etAddress.getText().toString().trim());
		((TextView) view.findViewById(R.id.tv_pay)).setText(AppApplication
				.getApp().getString(R.string.cashexgoodsactivity_fk)
				+ mallDetail.getGoodsShow().get(0).getPay());
		// 确认
		((TextView) view.findViewById(R.id.tv_ok1)).setOnClickListener(this);
		((TextView) view.findViewById(R.id.tv_cancel1))
				.setOnClickListener(this);
		// The dialog is shown through AppViewUtils, and the cancel branch in onClick closes it
		// through AppViewUtils.dismissDialog.
		AppViewUtils.creatDiaglog(this, view);

	}

	/***
	 * 数据校验
	 */
	@SuppressWarnings("static-access")
	private boolean validateInput() {
		// Checks that the name is present, that the phone is present, that the phone has a valid
		// format, and that the address is present, in that order. It stops at the first failure
		// with one toast and returns true only when all four pass.
		boolean flag = true;
		String name = etName.getText().toString().trim();
		
		if (name == null || name.equals("")) {
			flag = false;
			ToastUtils.makeText(this.getResources().getString(R.string.addressactivity_name));
			return flag;
		}
		String phone = etPhone.getText().toString().trim();

		if (phone == null || phone.equals("")) {
			flag = false;
			ToastUtils.makeText(this.getResources().getString(R.string.addressactivity_phonenull));
			return flag;
		}

		if (!isPhone(phone)) {
			flag = false;
			ToastUtils.makeText(this.getResources().getString(R.string.addressactivity_phone));
			return flag;
		}

		String address = etAddress.getText().toString().trim();

		if (address == null || address.equals("")) {
			flag = false;
			ToastUtils.makeText(this.getResources().getString(R.string.addressactivity_address));
			return flag;
		}
		return flag;

	}

	/**
	 * 显示提交 dialog
	 */
	final void showProgress() {
		// Created on first use and reused by later calls.
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(CashExGoodsActivity.this.getResources().getString(
					R.string.cashexgoodsactivity_yes));
		}
		progressDialog.show();
	}

	/**
	 * 撤销dialog
	 */
	final void dismissProgress() {

		// Does nothing if showProgress has never run.
		if (null != progressDialog) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 手机号码验证
	 */
	public static Boolean isPhone(String str) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Accepts exactly eleven digits that start with 1 and have 3 to 8 as the second digit.
		// "13812345678" passes, while "12812345678" and "1381234567" fail. The startsWith test
		// only short-cuts strings the pattern would reject anyway.
		if (str.startsWith("1")) {
			p = Pattern.compile("^[1][3-8]\\d{9}$"); // 验证输入手机号码
			m = p.matcher(str);
			if (m.find()) {
				b = true;
			}
		} else {
			b = false;
		}
		return b;
	}

	/**
	 * 初始化
	 */
	private void loadIntentData() {
		// Without the extra nothing is bound, so the image, the texts and the saved form fields
		// stay unfilled, because restoreUserInfo is only called from bindGoodsShow.
		mallDetail = (MallDetail) getIntent().getSerializableExtra("mall");
		if (null != mallDetail) {
			bindGoodsShow(mallDetail.getGoodsShow().get(0));
		}
	}

	/**
	 * 显示相信 数据
	 * 
	 */
	private void bindGoodsShow(MallDetailShow goodsShow) {
		ImageView iv = (ImageView) findViewById(R.id.image_goods);
		// The image address comes from a separate "image" extra, not from the MallDetail.
		String iconstr = getIntent().getStringExtra("image");
		AppApplication.getBitmapUtils().display(iv, iconstr);
		TextView titleTv = (TextView) findViewById(R.id.tV_title);
		titleTv.setText(goodsShow.getTitle());
		TextView integralTv = (TextView) findViewById(R.id.tV_integral);
		integralTv.setText(goodsShow.getMoney());
		TextView valueTv = (TextView) findViewById(R.id.tv_value);
		String str = goodsShow.getMoney();
		TextView infoTv =(TextView) findViewById(R.id.tv_hint);
		// Same split of the money text on '+' as in the confirm dialog, here with the zf and dhyes
		// strings around the second part.
		infoTv.setText(AppApplication.getApp().getString(
				R.string.cashexgoodsactivity_ts)
				+ str.substring(0, str.indexOf("+"))
				+ AppApplication.getApp().getString(
						R.string.cashexgoodsactivity_zf)
				+ str.substring(str.indexOf("+") + 1, str.length())
				+ AppApplication.getApp().getString(
						R.string.cashexgoodsactivity_dhyes));

		TextView styleTv = (TextView) findViewById(R.id.tv_style);
		styleTv.setText(goodsShow.getPay());

		TextView needTv = (TextView) findViewById(R.id.tv_need);
		needTv.setText(goodsShow.getMoney());
		restoreUserInfo();
	}

	/**
	 * 隐藏键盘
	 */
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etAddress.getWindowToken(), 0);
	}

	/**
	 * 兑换提交
	 */
	@SuppressWarnings("static-access")
	private void submitExchange() {
		// Without a login no validation or request happens; LoginActivity is started instead.
		if (AppApplication.getApp().isLogin()) {
			if (validateInput()) {
				// The form is saved before the request is sent, so the entered values are kept for
				// the next exchange whatever the reply.
				saveUserInfo();
				
				RequestParams params = new RequestParams();
				params.addBodyParameter("uid", AppApplication.getApp()
						.getUserInfo().getId());
				params.addBodyParameter("id", mallDetail.getGoodsShow().get(0)
						.getId());
				// The count is always "1". The uid is the logged-in user's id and id is the first
				// goods entry's id.
				params.addBodyParameter("count", "1");
				params.addBodyParameter("name", etName.getText().toString()
						.trim());
				params.addBodyParameter("phone", etPhone.getText().toString()
						.trim());
				params.addBodyParameter("address", etAddress.getText()
						.toString().trim());
				// Sent as a POST through the no-cache HttpUtils; the reply goes to
				// CashExGoodsRequestCallback, which is given this activity.
				HttpManager2
						.getHttpUtilsNoCache()
						.send(HttpRequest.HttpMethod.POST,
								"https://forum.example/api/2.0.3/cash_exchange.php?",
								params, new CashExGoodsRequestCallback(this));
			}
		} else {
			startActivity(new Intent(CashExGoodsActivity.this,
					LoginActivity.class));
		}
	}

	/**
	 * 提示对话框
	 */
	final void showTipDialog() {

		// The positive button uses CashExGoodsDialogClickListener, so accepting the tip closes the
		// dialog and finishes this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(CashExGoodsActivity.this.getResources().getString(R.string.cashexgoodsactivity_tsinfo));
		builder.setMessage(CashExGoodsActivity.this.getResources().getString(
				R.string.cashexgoodsactivity_ok));
		builder.setPositiveButton(CashExGoodsActivity.this.getResources().getString(
				R.string.drawerview_sure), CashExGoodsDialogClickListener);
		builder.create().show();
	}

	@SuppressWarnings("static-access")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// tv_ok is on the form itself. tv_ok1 and tv_cancel1 live in the confirm dialog's view,
		// which registered this activity as their listener.
		case R.id.tv_ok:
			showExchangeConfirmDialog();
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

	/**
	 * 对话框监听器
	 */
	final DialogInterface.OnClickListener CashExGoodsDialogClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			CashExGoodsActivity.this.finish();
		}
	};

	private void saveUserInfo() {
		// Uses the same "useInfo" file and keys that restoreUserInfo reads; commit writes
		// synchronously.
		SharedPreferences setting = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		//存入数据
		editor.putString("ex_good_name", etName.getText().toString().trim());  
		editor.putString("ex_good_phone", etPhone.getText().toString().trim());
		editor.putString("ex_good_address", etAddress.getText().toString().trim());
		editor.commit(); //提交修改
	}
	private void restoreUserInfo() {
		SharedPreferences pref = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		etName.setText(pref.getString("ex_good_name", ""));
		etPhone.setText(pref.getString("ex_good_phone", ""));
		etAddress.setText(pref.getString("ex_good_address", ""));
		
	}

}
