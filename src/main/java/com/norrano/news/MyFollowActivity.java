/*
 * Shows the list of users that a given user follows, using the id in the USER_ID_EXTRA string
 * extra, and finishes at once when that extra is absent or empty. initViews shows the loading
 * page, hides the error page, and configures the FollowersView with that id as both the viewed and
 * own user, in follow-query mode, with an empty-list message. loadFollowers then starts the view's
 * data load.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.view.FollowersView;

public class MyFollowActivity extends BaseActivity implements View.OnClickListener {
    /** 该页面的标识字串, 用户ID */
    public static final String USER_ID_EXTRA = "intent_key_str_my_user_id";

    /**
     * Tag text is another screen's name and is not read here.
     */
    private static final String TAG = "OtherHomePageActivity";
    private static final boolean DEBUG_MODE = false;
    private View loadingPage;// 加载页面
    private View errorPage; // 错误页面
    private FollowersView followersView; // 关注列表页面

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_follow_activity);
        this.setNeedBackGesture(true);
        // 获取用户列表的ID
        Intent intent = getIntent();
        if (intent == null) {
            // finish() does not end onCreate, so the return is needed to skip view setup.
            finish();
            return;
        }

        userId = intent.getStringExtra(USER_ID_EXTRA);// 获取用户列表的ID
        // isEmpty is true for both null and "", so either ends the screen.
        if (TextUtils.isEmpty(userId)) {// 判断ID是否为空
            finish();
            return;
        }

        initViews();

        loadFollowers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        loadingPage = findViewById(R.id.loading_page);
        errorPage = findViewById(R.id.error_page);
        initTitleBar();
        initFollowersView();
        showLoadingPage(true);
        showError(false);
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.textView_apptitle)).setText(getString(R.string.my_follow_title));
    }

    private void initFollowersView() {
        followersView = (FollowersView) findViewById(R.id.follow_view);
        followersView.setUserId(userId);
        // The same id is used as the own user id, so the list is always shown as the user's own
        // follows.
        followersView.setMyUserId(userId);
        followersView.setIsQueryFollow(true);
        followersView.setEmptyPageText(getString(R.string.empty_page_no_follow));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 显示加载页面
     * 
     * @param on
     */
    private void showLoadingPage(boolean on) {
        loadingPage.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void showError(boolean on) {
        errorPage.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载关注列表
     */
    private void loadFollowers() {
        // Loading is left entirely to FollowersView; this activity only shows or hides its loading
        // and error pages.
        followersView.initData();
    }
}
