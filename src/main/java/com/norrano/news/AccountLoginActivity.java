/*
 * Shows the account task page: it injects views with xUtils, sets the title, and for a logged-in
 * user replaces the task condition text with the "today's task done" string.
 */
package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;

public class AccountLoginActivity extends BaseActivity {

    @ViewInject(R.id.task_condition)
    private TextView taskConditionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        // Injection has to come after setContentView and before showTitleAndTaskStatus, because
        // taskConditionView stays null until it runs.
        ViewUtils.inject(this);
        setNeedBackGesture(true);
        showTitleAndTaskStatus();
    }

    private void showTitleAndTaskStatus() {
        ((TextView)findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.accountloginactivity_info));
        // When no user is logged in, the view keeps the text from the layout.
        if (AppApplication.getApp().isLogin())
            if (AppApplication.getApp().isLogin())
                taskConditionView.setText(getResources().getString(R.string.newsshareactivity_todaytsakok));
    }
}
