/*
 * Shows three message-center tabs (comments, zan, followers), each with a red dot whose visibility
 * comes from MessageCenterPrefs. The dots are re-read in onStart and whenever a
 * "msg_action_flush_red_point" broadcast arrives. That broadcast reaches a receiver registered in
 * onCreate and unregistered in onDestroy. Tapping a tab while logged in opens its screen and
 * clears that tab's dot in both prefs and view. While logged out, each tab and the view creation
 * itself open LoginActivity.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.norrano.news.AssistActivity;
import com.norrano.news.AttentionActivity;
import com.norrano.news.CommentMeActivity;
import com.norrano.news.LoginActivity;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.MessageCenterPrefs;

public class MessageCenterFragment extends Fragment implements OnClickListener{
	View commentTab, zanTab, followerTab;
	View commentRedDot, zanRedDot, followerRedDot;
	
	/**
	 * Lives as long as the fragment, not just its view.
	 */
	BroadcastReceiver redPointReceiver = new RedPointReceiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration needs an attached activity and is skipped otherwise.
		registerRedPointReceiver();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the XML root's layout params are not applied.
		View fragmentView = inflater.inflate(R.layout.fragment_message_center, null);
		
		commentTab = fragmentView.findViewById(R.id.tab_comment);
		zanTab = fragmentView.findViewById(R.id.tab_zan);
		followerTab = fragmentView.findViewById(R.id.tab_follower);
		
		commentTab.setOnClickListener(this);
		zanTab.setOnClickListener(this);
		followerTab.setOnClickListener(this);
		
		commentRedDot = fragmentView.findViewById(R.id.icon_red_comment);
		zanRedDot = fragmentView.findViewById(R.id.icon_red_zan);
		followerRedDot = fragmentView.findViewById(R.id.icon_red_follower);
		 
//		Open the login page when the user is not logged in.
		if(!AppApplication.getApp().isLogin()) {
			requireLogin();
		}
		
		return fragmentView;
	}
	
	@Override
	public void onStart() {
		// Re-reads prefs each time the fragment starts, so changes made while it was stopped
		// appear.
		refreshRedPoints();
		super.onStart();
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate so the receiver does not outlive the fragment.
		unregisterRedPointReceiver();
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}	
	
	/**
	 * Does nothing when detached. The cast works because getActivity returns an Activity.
	 */
	private void requireLogin() {
		Context context = this.getActivity();
		if(context !=null) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
			((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}
	
	private void registerRedPointReceiver() {
		Context context = this.getActivity();
		if(context != null) {
			IntentFilter intentFilter = new IntentFilter();
			// Highest priority, so for ordered broadcasts of this action this receiver is among
			// the first.
			intentFilter.setPriority(Integer.MAX_VALUE);
			intentFilter.addAction("msg_action_flush_red_point");
			context.registerReceiver(redPointReceiver, intentFilter);
		}
	}
	
	private void unregisterRedPointReceiver() {
		Context context = this.getActivity();
		if(context != null) {
			context.unregisterReceiver(redPointReceiver);
		}
	}
	
	/**
	 * Called from onStart and RedPointReceiver. It uses the dot views set in onCreateView, so the
	 * view must exist.
	 */
	final void refreshRedPoints() {
		FragmentActivity activity = this.getActivity();
		if(activity != null) {
			boolean commentRedPointVisible = MessageCenterPrefs.isMessageCenterCommentRedIconVisible(activity);
			boolean zanRedPointVisible = MessageCenterPrefs.isMessageCenterZanRedIconVisible(activity);
			boolean followerRedPointVisible = MessageCenterPrefs.isMessageCenterFollowerRedIconVisible(activity);
			
			commentRedDot.setVisibility(commentRedPointVisible ? View.VISIBLE : View.GONE);
			zanRedDot.setVisibility(zanRedPointVisible ? View.VISIBLE : View.GONE);
			followerRedDot.setVisibility(followerRedPointVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		FragmentActivity context = this.getActivity();
		
		// A detached fragment ignores taps.
		if(context == null) {
			return;
		}
		
		switch(view.getId()) {
		case R.id.tab_comment:{
			if(AppApplication.getApp().isLogin()){
				intent.setClass(context, CommentMeActivity.class);
				startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				
				// Clearing the pref as well as the view keeps the dot hidden when onStart re-reads
				// it.
				MessageCenterPrefs.setMessageCenterCommentRedIconVisible(context, false);
				commentRedDot.setVisibility(View.GONE);
			} else {
				requireLogin();
			}
			break;
		}
		
		case R.id.tab_zan:{
			if(AppApplication.getApp().isLogin()){
				intent.setClass(context, AssistActivity.class);
				startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				
				MessageCenterPrefs.setMessageCenterZanRedIconVisible(context, false);
				zanRedDot.setVisibility(View.GONE);
			} else {
				requireLogin();
			}
			break;
		}
		
		case R.id.tab_follower:{
			if(AppApplication.getApp().isLogin()){
				intent.setClass(context, AttentionActivity.class);
				startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

				MessageCenterPrefs.setMessageCenterFollowerRedIconVisible(context, false);
				followerRedDot.setVisibility(View.GONE);
			} else {
				requireLogin();
			}
			break;
		}
		}		
	}
}
