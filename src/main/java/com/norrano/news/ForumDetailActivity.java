/*
 * Shows a forum post in a two-page pager: page 0 is ForumDetailFragment with the post, and page 1
 * is CommentFragment2 with its comments. The ForumEntity comes from the "news" intent extra and is
 * saved to and restored from instance state under the same key. ForumDetailFragment reports the
 * loaded ForumContent through sendResult. That content enables the two share actions and supplies
 * the fid used when a comment is sent. A handler built in the constructor is handed out through
 * getHandler, and changeUI is what attaches the click listener to the comment entry view.
 */
package com.norrano.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ForumContent;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.AppConstants;
import com.norrano.news.fragment.CommentFragment2;
import com.norrano.news.fragment.ForumDetailFragment;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;

/*
 *贴吧详情Activtiy 
 *
 */
public class ForumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,UiCallback,ForumDetailFragment.ResultCallback{

	MyViewPager viewPager;
	private TextView commentView,commentSumView;
	private CommentDialog commentDialog;
	
	/**
	 * Created in the constructor, so it exists before onCreate and before any UiCallback caller
	 * asks for it.
	 */
	private Handler handler;
	private ForumContent content;
	private ForumEntity forumEntity;
	CommentFragment2 secondPageFragment;
	ForumDetailFragment firstPageFragment;
	
	public ForumDetailActivity() {
		handler=new ForumDetailHandler(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing extra is replaced by an empty entity and written back into the intent before
		// super.onCreate. From here on, any reader of the "news" extra gets a non-null entity.
		forumEntity=(ForumEntity) getIntent().getSerializableExtra("news");
		if(forumEntity==null){
			forumEntity=new ForumEntity();
			getIntent().putExtra("news", forumEntity);
		}
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		setNeedBackGesture(true);
		viewPager=(MyViewPager) findViewById(R.id.newsdetail_viewPager);
		commentView=(TextView) findViewById(R.id.detail_textview_comment);
		commentSumView=(TextView) findViewById(R.id.newsDetail_textView_commentSum);
		findViewById(R.id.newsDetail_include_title).setOnClickListener(this);
		commentSumView.setOnClickListener(this);
		this.fragments=new ArrayList<Fragment>();

		// The add order fixes the page indexes used everywhere else: 0 for the detail fragment, 1
		// for comments.
		secondPageFragment=new CommentFragment2();
		firstPageFragment=new ForumDetailFragment();
		fragments.add(firstPageFragment);
		fragments.add(secondPageFragment);
		final FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(fragmentTabAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	private ArrayList<Fragment> fragments;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("news", forumEntity);
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Only the intent extra is replaced here; the forumEntity field keeps the value chosen in
		// onCreate.
		ForumEntity tempEntity=(ForumEntity) savedInstanceState.getSerializable("news");
		if(tempEntity!=null){
			getIntent().putExtra("news", tempEntity);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newsDetail_include_title:
			// Tapping the title bar scrolls whichever page is showing back to its top.
			if(viewPager.getCurrentItem()==0){
				this.firstPageFragment.scrollToTop();
			}
			else{
				this.secondPageFragment.scrollToTop();
			}
			break;
		case R.id.detail_textview_comment:
			showCommentDialog();
			break;
		case R.id.newsDetail_textView_commentSum:
			togglePage();
			break;
		case R.id.textView_send:
			// content is set only by sendResult; before that callback the entity's own fid is sent.
			if(content!=null){
				forumEntity.setFid(content.getFid());
			}
			commentDialog.sendForumComment(forumEntity, "", activity,
					commentDialog, handler);
			break;
		case R.id.xinlang_weibo:
			shareToSinaWeibo();
			break;
		case R.id.tencent:
			// Both share actions need the content loaded by sendResult; without it a toast is
			// shown instead.
			if(content!=null){
				shareToTencentWeibo();
			}
			else{
				ToastUtils.showText(getResources().getString(R.string.aboutdetailactivity_shareno));
			}
			break;
		default:
			break;
		}
	}
	private void shareToTencentWeibo() {
		if(content!=null){
			ShareUtils.shareTenWeiBo(ForumDetailActivity.this, content,false);
		}
		else{
			ToastUtils.showText(getResources().getString(R.string.aboutdetailactivity_shareno));
		}
	}
	
	final void togglePage() {
		if(viewPager.getCurrentItem()==0){
			viewPager.setCurrentItem(1);
		}
		else{
			viewPager.setCurrentItem(0);
		}
	}
	public void showCommentDialog() {
		// Only the construction is guarded. showDialog runs on every call and reuses the same
		// dialog instance.
		if (commentDialog == null)
			commentDialog = new CommentDialog(this, this);
			commentDialog.showDialog("", null, null);
	}

	@Override
	public void sendResult(ForumContent content) {
		this.content=content;
		
	}

	
	@Override
	protected void onDestroy() {
		if(commentDialog!=null){
			commentDialog.dismissDialog();
		}
		// Clears the "commentMsg" entry in the "useInfo" preferences and resets
		// AppConstants.pendingUpdate as the screen goes away.
		SharedPreferences sp=getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		sp.edit().putString("commentMsg", "").commit();
		AppConstants.pendingUpdate=false;
		super.onDestroy();
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Swipe-back stays enabled only while the current item is 0. Any scroll while the comments
		// page is current turns it off.
		AppConstants.swipeBackEnabled=false;
		if(viewPager.getCurrentItem()==0){
			AppConstants.swipeBackEnabled=true;
		}
	}
	@Override
	public void onPageSelected(int arg0) {
		// Selecting either page turns swipe-back on again. Selecting page 1 also dismisses the
		// popup of the detail fragment, which sits at index 0 of fragments.
		AppConstants.swipeBackEnabled=true;
		if(arg0==1){
			((ForumDetailFragment)(fragments.get(0))).dismissPop();
		}
	}
	@Override
	public Handler getHandler() {
		return handler;
	}
	@Override
	public void changeUI() {
		// Taps on the comment entry do nothing until this callback has run, because the listener
		// is attached only here.
		this.commentView.setOnClickListener(this);
		
	}
	@Override
	public void onBackPressed() {
		// Back from the comments page returns to the detail page; only on page 0 does it leave the
		// activity.
		if(viewPager.getCurrentItem()==1){
			viewPager.setCurrentItem(0);
		}
		else{
			super.onBackPressed();
		}
	}
	private void shareToSinaWeibo() {
		if(content!=null){
			ShareUtils.shareSinaWeiBo(this, content,false);
		}
		else{
			ToastUtils.showText(getResources().getString(R.string.aboutdetailactivity_shareno));
		}
	}
}
