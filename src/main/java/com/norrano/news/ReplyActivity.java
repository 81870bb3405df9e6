package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MyTask;

/**
 * 每日回复任务 (the reply task's page, beside GodReplyActivity and NewsShareActivity)
 */
public class ReplyActivity extends BaseActivity {
	@ViewInject(R.id.complete_count)
	private TextView completeCountText;
	@ViewInject(R.id.task_condition)
	private TextView taskConditionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reply);
		ViewUtils.inject(this);
		setNeedBackGesture(true);
		((TextView) findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.accountloginactivity_info));
		if (AppApplication.getApp().isLogin()) {
			MyTask myTask = AppApplication.getApp().getUserInfo().getMyTask();
			if (myTask != null) {
				completeCountText.setText(Math.min(1, myTask.getReply()) + "/1");
				if (myTask.getReply() >= 1) {
					taskConditionText.setText(getResources().getString(R.string.newsshareactivity_todaytsakok));
				}
			}
		}
	}
}
