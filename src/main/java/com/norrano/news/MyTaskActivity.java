/*
 * Shows the user's seven daily tasks, each with a pair of views marking it done or not done. Every
 * time the screen starts, it rebuilds that state from the app's login flag and the user's task
 * record. The pairs are held in two parallel arrays indexed 0 to 6 in this order: login, sign,
 * reply, share, weixin, friend, phone. Tapping a row opens the screen for that task, and some rows
 * send logged-out users to login instead.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MyTask;

/**
 * 每日任务
 * 
 */
public class MyTaskActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.text_task_login)
	private TextView loginText;
	@ViewInject(R.id.text_task_sign)
	private TextView signText;
	@ViewInject(R.id.text_task_reply)
	private TextView replyText;
	@ViewInject(R.id.text_task_share)
	private TextView shareText;
	@ViewInject(R.id.text_task_weixin)
	private TextView weixinText;
	@ViewInject(R.id.text_task_friend)
	private TextView friendText;
	@ViewInject(R.id.text_task_phone)
	private TextView phoneText;
	
	@ViewInject(R.id.text_yes_login)
	private TextView yesLoginText;
	@ViewInject(R.id.text_no_login)
	private TextView noLoginText;
	
	@ViewInject(R.id.text_yes_sign)
	private TextView yesSignText;
	@ViewInject(R.id.text_no_sign)
	private TextView noSignText;
	
	@ViewInject(R.id.text_yes_reply)
	private TextView yesReplyText;
	@ViewInject(R.id.text_no_reply)
	private TextView noReplyText;
	
	@ViewInject(R.id.text_yes_share)
	private TextView yesShareText;
	@ViewInject(R.id.text_no_share)
	private TextView noShareText;
	
	@ViewInject(R.id.text_yes_weixin)
	private TextView yesWeixinText;
	@ViewInject(R.id.text_no_weixin)
	private TextView noWeixinText;
	
	@ViewInject(R.id.text_yes_friend)
	private TextView yesFriendText;
	@ViewInject(R.id.text_no_friend)
	private TextView noFriendText;
	
	@ViewInject(R.id.text_yes_phone)
	private TextView yesPhoneText;
	@ViewInject(R.id.text_no_phone)
	private TextView noPhoneText;
	
	/**
	 * Read from the launching intent, and it only changes what the sign row does when tapped.
	 */
	private int way;
	
	/**
	 * Slot i here and slot i in noViews belong to the same task row, so both arrays must keep the
	 * same order and length.
	 */
	private TextView[] yesViews=new TextView[7];
	private TextView[] noViews=new TextView[7];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_everyday_task);
		setNeedBackGesture(true);
		// Must run before initViews, because the arrays copy the injected field references and
		// would otherwise hold nulls.
		ViewUtils.inject(this);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.linear_friend).setOnClickListener(this);
		findViewById(R.id.linear_login).setOnClickListener(this);
		findViewById(R.id.linear_phone).setOnClickListener(this);
		findViewById(R.id.linear_reply).setOnClickListener(this);
		findViewById(R.id.linear_share).setOnClickListener(this);
		findViewById(R.id.linear_sign).setOnClickListener(this);
		findViewById(R.id.linear_weixin).setOnClickListener(this);
		((TextView) findViewById(R.id.textView_apptitle)).setText("浏览任务");
		yesViews[0]=yesLoginText;yesViews[1]=yesSignText;yesViews[2]=yesReplyText;yesViews[3]=yesShareText;yesViews[4]=yesWeixinText;yesViews[5]=yesFriendText;yesViews[6]=yesPhoneText;
		noViews[0]=noLoginText;noViews[1]=noSignText;noViews[2]=noReplyText;noViews[3]=noShareText;noViews[4]=noWeixinText;noViews[5]=noFriendText;noViews[6]=noPhoneText;
		// Falls back to 0 when the intent carries no "way" extra.
		way=getIntent().getIntExtra("way", 0);
	}

	private void showTaskStates() {
		// With no login, or with a login but no task record, every row falls through to not done.
		if(AppApplication.getApp().isLogin()){
			MyTask task=AppApplication.getApp().getUserInfo().getMyTask();
			if(task!=null){
				loginText.setText(getResources().getString(R.string.mytaskactivity_award));
				// Being logged in with a task record is enough to mark the login row done.
				setItemState(1, 1, 0);
				// The sign-in flag is stored as a string; parseBoolean is true only for "true" in
				// any case, so null or any other text counts as not signed.
				if(Boolean.parseBoolean(AppApplication.getApp().getUserInfo().getSignIn())){
					setItemState(1, 1, 1);
				}else{
					setItemState(0,1, 1);
				}

				// The shown count is capped at 1, so a reply count of 3 reads "1/1)", while
				// setItemState(3, 1, 2) still marks the row done.
				replyText.setText(AppApplication.getApp().getString(R.string.mytaskactivity_tenjf)+Math.min(1, task.getReply())+"/1)");
				setItemState(task.getReply(), 1, 2);
				
				// The share count is shown as-is, not capped.
				shareText.setText(AppApplication.getApp().getString(R.string.mytaskactivity_fivejf)+task.getShare()+"/1)");
				setItemState(task.getShare(), 1, 3);
				
				setItemState(task.getWx(), 1, 4);
				setItemState(task.getYaoqing(), 1, 5);

				setItemState(task.getMobile_stat(), 1, 6);
				weixinText.setText(getResources().getString(R.string.mytaskactivity_ycaward));
				phoneText.setText(getResources().getString(R.string.mytaskactivity_ycawardmore));
			}else{
				// The loop is bounded by the array length, so all seven rows are marked not done.
				for(int i=0;i<yesViews.length;i++){
					setItemState(0, 1, i);
				}
			}
		}else{
			replyText.setText(getResources().getString(R.string.mytaskactivity_mcfiveten));
			shareText.setText(getResources().getString(R.string.mytaskactivity_mcfivefive));
			loginText.setText(getResources().getString(R.string.mytaskactivity_mctenthree));
			for(int i=0;i<yesViews.length;i++){
				setItemState(0, 1, i);
			}
		}
	}
	/**
	 * 设置任务状态的显示
	 * @param completeNum 完成个数
	 * @param needNum 要求完成个数
	 * @param index  哪一条
	 */
	private void setItemState(int completeNum,int needNum,int index){
		// Reaching or passing the goal counts as done: (0, 1) shows the "no" view, while (1, 1) or
		// (2, 1) shows the "yes" view. INVISIBLE hides a view but keeps its layout space, so the
		// row does not shift.
		if(completeNum<needNum){
			yesViews[index].setVisibility(View.INVISIBLE);
			noViews[index].setVisibility(View.VISIBLE);
		}else{
			yesViews[index].setVisibility(View.VISIBLE);
			noViews[index].setVisibility(View.INVISIBLE);
		}
	
	}
	@Override
	public void onClick(View v) {
		// Read once per click, so each branch uses the login state at the time of the tap.
		boolean isLogin=AppApplication.getApp().isLogin();
		switch (v.getId()) {
		case R.id.linear_friend:// 邀请好友
			if(isLogin){
				// Request code 1 is not checked in onActivityResult, which only calls the
				// superclass.
				startActivityForResult(new Intent(this, InviteActivity.class),1);
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.linear_login:// 登录
			// Opens the account login screen whether or not the user is already logged in.
			startActivity(new Intent(this, AccountLoginActivity.class));
			break;
		case R.id.linear_phone:// 完成手机任务
			if(isLogin){
				startActivity(new Intent(this, PhoneAttestation.class));
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.linear_reply:// 参与有效评论
			startActivity(new Intent(this, ReplyActivity.class));
			break;
		case R.id.linear_share:// 分享新闻
			startActivity(new Intent(this, NewsShareActivity.class));
			break;
		case R.id.linear_sign:// 签到任务
			// Only a way of 1 opens the sign-in screen; any other value, including the default 0,
			// leaves through onBackPressed.
			if(way==1){
				startActivity(new Intent(this, SignInActivity.class));
			}else{
				this.onBackPressed();
			}
			break;
		case R.id.linear_weixin:// 关注官方微信
			if(isLogin){
				startActivity(new Intent(this, WeixinFocusOnActivity.class));
			}else{
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		// Refreshing here, not in onCreate, means the states are read again whenever the screen
		// becomes visible, such as after returning from a task screen.
		showTaskStates();
		super.onStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
