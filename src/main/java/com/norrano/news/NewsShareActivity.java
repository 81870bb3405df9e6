/*
 * Shows how far today's news-share task has gone. It reads the logged-in user's task record once,
 * when the screen is created. If no one is logged in, only the title is set and the layout keeps
 * its default text.
 */
package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MyTask;

/**
 * 分享每日新闻
 *
 */
public class NewsShareActivity extends BaseActivity {
	@ViewInject(R.id.complete_count)
	private TextView completeCountText;
	@ViewInject(R.id.task_condition)
	private TextView taskConditionText;
	
	private MyTask myTask;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_share);
		ViewUtils.inject(this);
		setNeedBackGesture(true);
		// Runs only in onCreate, so a change made while the screen stays open is not shown.
		showShareTaskState();
	}

	private void showShareTaskState() {
		((TextView)findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.accountloginactivity_info));
		if(AppApplication.getApp().isLogin()){
			myTask=AppApplication.getApp().getUserInfo().getMyTask();
		}else{
			return;
		}
		if(myTask!=null){
			// The raw share count goes before "/1", so a count of 2 would read "2/1".
			completeCountText.setText(myTask.getShare()+"/1");
			// Only an exact value of 1 switches the condition text, and any other count leaves the
			// layout default.
			if(myTask.getShare()==1){
				taskConditionText.setText(getResources().getString(R.string.newsshareactivity_todaytsakok));
			}
		}
	}
}
