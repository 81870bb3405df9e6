/*
 * Hosts a FollowersView set up with the logged-in user's id, shows the loading page with the error
 * page hidden, then asks the view to load its data. onCreate reads the id before initViews because
 * setUpFollowersView passes it on. initViews must run before loadData, which uses the
 * followersView field that setUpFollowersView assigns.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.view.FollowersView;

/** 关注/粉丝列表界面 */
public class AttentionActivity extends BaseActivity implements View.OnClickListener{

	private static final boolean	DEBUG		= false;															// 开发模式
	private static final String		TAG			= "OtherHomePageActivity";										
	public static final String		MY_USER_ID_KEY	= "intent_key_str_my_user_id";									// intent传值——user id 的key
	private String					userId;
	private FollowersView			followersView;
	private View					loadingPage;																				// loading页面
	private View					errorPage;																		// 出错界面
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention);
		userId = AppApplication.getApp().getUserInfo().getId(); // the logged-in user's list (MessageCenterFragment asks for a login)
		setNeedBackGesture(true);
		initViews();
		loadData();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	


	private void initViews() {
		this.loadingPage = findViewById(R.id.loading_page);

		this.errorPage = findViewById(R.id.error_page);

		showPageTitle();

		setUpFollowersView();

		setLoadingVisible(true);

		setErrorVisible(false);
	}
	private void showPageTitle() {

		((TextView) this.findViewById(R.id.textView_apptitle)).setText(getString(R.string.attentionactivity));
	}
	
	private void setUpFollowersView() {
		this.followersView = (FollowersView) this.findViewById(R.id.follow_view);
		// The same id goes in as both the listed user and the viewing user, with setIsQueryFollow
		// given false; the empty-page text comes from the no-myfollow string.
		this.followersView.setUserId(userId);
		this.followersView.setMyUserId(userId);
		this.followersView.setIsQueryFollow(false);
		this.followersView.setEmptyPageText(getString(R.string.empty_page_no_myfollow));
	}
	
	
	@Override
	public void onClick(View v) {
		
	}


	/**
	 * Shows the loading page when the flag is true and sets it to GONE otherwise; initViews calls
	 * it with true.
	 */
	private void setLoadingVisible(boolean isTranslucent) {
		if (isTranslucent){
			this.loadingPage.setVisibility(View.VISIBLE);
		} else {
			this.loadingPage.setVisibility(View.GONE);
		}
	}
	
	private void setErrorVisible(boolean isVisible) {
		if (isVisible){
			this.errorPage.setVisibility(View.VISIBLE);
		} else {
			this.errorPage.setVisibility(View.GONE);
		}
	}

	private void loadData(){
		this. followersView.initData();
	}
	
	

	}
