/*
 * Shows the logged-in user's MyTask progress as the value of getSendArticel out of one. When the
 * user is not logged in or has no task, the count and condition views keep their layout text.
 */
package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MyTask;

//大神回复Activity
public class GodReplyActivity extends BaseActivity {
	@ViewInject(R.id.page_head_title)
	private TextView titleView;
	private MyTask task;
	@ViewInject(R.id.complete_count)
	private TextView completeCountView;
	@ViewInject(R.id.task_condition)
	private TextView taskConditionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_god_reply);
		ViewUtils.inject(this);
		this.setNeedBackGesture(true);
		showTaskProgress();
	}

	private void showTaskProgress() {
		titleView.setText(getResources().getString(
				R.string.accountloginactivity_info));
		if (AppApplication.getApp().isLogin()) {
			task = AppApplication.getApp().getUserInfo().getMyTask();
			if (task != null) {
				// For example, a value of 1 shows "1/1" and also replaces the condition text with
				// the newsshareactivity_todaytsakok string.
				completeCountView.setText(task.getSendArticel()
						+ "/1");
				if(task.getSendArticel()==1){
					taskConditionView.setText(getResources().getString(R.string.newsshareactivity_todaytsakok));
				}
			}

		}
	}

}
