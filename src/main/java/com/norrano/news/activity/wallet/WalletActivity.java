/*
 * Wallet home screen. It shows the stored wallet money, opens the conversion, withdrawal, detail
 * and help screens, and requests wallet info once from initViews. WalletActivityCallback feeds the
 * response to parseWalletInfo, which fills walletInfo by index, and onClick passes index 2 to
 * BalanceGet. The shared UserInfo in AppApplication is the state that the sibling screens update
 * and that onStart redraws.
 */
package com.norrano.news.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.SetRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包首页
 * 
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Extra key under which BalanceGet receives the withdrawal condition.
	 */
	public static String EXTRA_MAX_KEY = "max";
	public static String ACCOUNT_BIND_KEY = "account_binde";
	
	TextView moneyView;
	/**
	 * Null until parseWalletInfo first runs. Index 0 holds the balance, 1 the account_binde value,
	 * and 2 present_condition.
	 */
	List<String > walletInfo;
	/** 接口要求的参数 */
	private final String userIdKey = "userid";
	private final String userNameKey = "uname";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        initViews();
    }
    
    /**
     * 初始化界面并请求钱包信息
     */
    private void initViews(){
        /** 设定标题栏 */
        moneyView=(TextView)findViewById(R.id.money);
        TextView title=(TextView)findViewById(R.id.textView_apptitle);
        title.setText(AppApplication.getApp().getString(R.string.walletactivity_title));
        TextView funtion = (TextView) findViewById(R.id.page_head_function);
        funtion.setVisibility(View.VISIBLE);
        funtion.setText(AppApplication.getApp().getString(R.string.walletactivity_help));
        
        SetRelativeLayout option_convert=(SetRelativeLayout)findViewById(R.id.option_convert);
    	SetRelativeLayout option_get=(SetRelativeLayout)findViewById(R.id.option_get);
    	SetRelativeLayout option_detail=(SetRelativeLayout)findViewById(R.id.option_detail);
    	option_convert.setOnClickListener(this);
    	option_get.setOnClickListener(this);
    	option_detail.setOnClickListener(this);
    	funtion.setOnClickListener(this);
    	
    	// The request is sent only on create; later balance changes reach the label through
    	// onStart.
    	requestWalletInfo();
    }

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.option_convert:
			intent.setClass(WalletActivity.this, RedPageConvert.class);
			break;
		case R.id.option_get:
			// walletInfo is null before the response arrives, and it has fewer than three entries
			// after an empty or unparsable one. Either exception falls back to "20".
			try {
				intent.putExtra(EXTRA_MAX_KEY, ""+walletInfo.get(2));
			} catch (Exception e) {
				intent.putExtra(EXTRA_MAX_KEY, "20");
			}
			intent.setClass(WalletActivity.this, BalanceGet.class);
			break;
		case R.id.option_detail:
			intent.setClass(WalletActivity.this, ConvertDetail.class);
			break;
		case R.id.page_head_function://帮助
			intent.setClass(WalletActivity.this, RedPageHelp.class);
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground, so a balance written by the conversion or
		// withdrawal screens shows here. Example: "35" is displayed as "35.00".
		if(AppApplication.getApp().getUserInfo()!=null){
			moneyView.setText(AppApplication.getApp().getUserInfo().getWalletMoney()+".00");
		}
	}
	
	private void requestWalletInfo(){
		UserInfo info = AppApplication.getApp().getUserInfo();
		// With no logged-in user, no request is sent and only a toast appears.
		if(info==null){
			ToastUtils.makeText("获取用户信息失败,请重新登录");
		}else{
			RequestParams params = new RequestParams();
	        params.addBodyParameter(userIdKey, info.getId());
			params.addBodyParameter(userNameKey, info.getNickname());
	        ApiUrls.addPublicParams(params);
	        HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
	        		"https://api.wallet.example/api/app/walletbalance.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
	        		params, new WalletActivityCallback(this, info));
		}
	}
	
	final void parseWalletInfo(String data){
		walletInfo=new ArrayList<String>();
		try {
			// Empty data leaves the list empty. A missing "res" throws JSONException before any
			// add, which also leaves it empty.
			if(!TextUtils.isEmpty(data)){
				JSONObject dataObject=new JSONObject(data);
				JSONObject objectJSONObject=dataObject.getJSONObject("res");
				walletInfo.add(objectJSONObject.optString("wallet_balance", "0"));//钱包余额
				walletInfo.add(objectJSONObject.optString("account_binde", ""));//绑定的账号
				// Example: res {"wallet_balance":"35","present_condition":"50"} gives
				// ["35","","50"], and the withdrawal screen then receives "50".
				walletInfo.add(objectJSONObject.optString("present_condition", "20"));//提现条件
			}
		} catch (JSONException e) {
				
		}
	}
    
}
