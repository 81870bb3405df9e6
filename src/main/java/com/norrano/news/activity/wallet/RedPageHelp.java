package com.norrano.news.activity.wallet;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.base.BaseListActivity;
import com.norrano.news.bean.HelpQuestion;
import com.norrano.news.utils.HttpManager2;

/**
 * 钱包帮助
 */
public class RedPageHelp extends BaseListActivity<HelpQuestion> {

	@Override
	protected void initData() {
		tag = "钱包帮助";
	}

	@Override
	protected void loadData(boolean refresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "help");
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.wallet.example/api/app/wallet.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
				params, new RedPageHelpCallback(this, refresh));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
