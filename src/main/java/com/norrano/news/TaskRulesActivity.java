/*
 * Shows the task rules screen. It inflates activity_task_rule, enables the back gesture, injects
 * the title view by annotation and sets the title text.
 */
package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.base.BaseActivity;

public class TaskRulesActivity extends BaseActivity {

	@ViewInject(R.id.page_head_title)private TextView titleText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_rule);
		this.setNeedBackGesture(true);
		// Injection must follow setContentView so the annotated title view exists before
		// showRulesTitle sets its text.
		ViewUtils.inject(this);

		showRulesTitle();
	}
	
	private void showRulesTitle() {

		titleText.setText(getResources().getString(R.string.taskrulesactivity_taskrules));
	}

}
