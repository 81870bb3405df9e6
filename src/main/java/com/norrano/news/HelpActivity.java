/*
 * Lists help questions fetched with a GET request whose response is handled by HelpListCallback.
 * Tapping a row opens HelpDetailActivity with that question's id. The feedback entry opens
 * FeedbackActivity, and tapping the no-network image repeats the request.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.HelpQuestion;
import com.norrano.news.utils.HttpManager2;

import java.util.List;

/**
 * 帮助问题列表
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * Indexed by ListView position in onItemClick, so its order must match the rows the list
	 * shows.
	 */
	List<HelpQuestion> questions;

	@ViewInject(R.id.help_listview)
	ListView helpListView;
	
	@ViewInject(R.id.no_net_biaoqing)
	ImageView noNetImage;
	@ViewInject(R.id.detail_textview_refresh)
	TextView refreshView;
	@ViewInject(R.id.detail_progress)
	ProgressBar progressBar;
	@ViewInject(R.id.detail_noNet)
	View noNetView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedBackGesture(true);
		setContentView(R.layout.activity_help);
		ViewUtils.inject(this);
		((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.helpactivity_help));
		findViewById(R.id.help_feedback).setOnClickListener(this);
		helpListView.setOnItemClickListener(this);
		noNetImage.setOnClickListener(this);
		requestHelpList();
	}

	private void requestHelpList() {
		// Called from onCreate and again on each retry tap. Every call starts a new request with a
		// new callback.
		HttpManager2.getHttputils().send(
				HttpRequest.HttpMethod.GET,
				"http://api.news.example/api/app/help.php?plat=android&proct=YOUR_PRODUCT_ID&apiCode=4",
				new HelpListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_net_biaoqing:
			requestHelpList();
			break;
		case R.id.help_feedback:
			Intent intent = new Intent(activity, FeedbackActivity.class);
			activity.startActivity(intent);
			break;

		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The question id is the only data passed on; HelpDetailActivity reads it back from the
		// "id" extra.
		String id1 = questions.get(position).getId();
		Intent intent = new Intent(this, HelpDetailActivity.class);
		intent.putExtra("id", id1);
		startActivity(intent);
	}
}
