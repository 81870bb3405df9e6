package com.norrano.news.activity.wallet;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseListActivity;
import com.norrano.news.bean.WalletExchangeItem;
import com.norrano.news.utils.HttpManager2;

/**
 * 钱包明细
 */
public class ConvertDetail extends BaseListActivity<WalletExchangeItem> {

	@Override
	protected void initData() {
		tag = "钱包明细";
	}

	@Override
	protected void loadData(boolean refresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "detail");
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo() == null ? "" : AppApplication.getApp().getUserInfo().getId());
		params.addBodyParameter("page", String.valueOf(page));
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.wallet.example/api/app/wallet.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new ConvertDetailCallback(this, refresh));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
