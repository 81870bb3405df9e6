/*
 * Shows one forum post in a two-page pager, with ForumDetailFragment at index 0 and
 * CommentFragment2 at index 1. The ForumEntity travels in the "news" intent extra and is saved to
 * and restored from the instance state under that same key. ForumDetailFragment hands the loaded
 * ForumContent back through sendResult, and the send and share clicks use it. The write-comment
 * view gets its click listener only when changeUI is called through UiCallback. The back key and
 * header taps move between the two pages, and page scrolling updates the global swipe-back flag.
 */
package com.norrano.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 论坛详情
 */
public class AboutForumDetailActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener , UiCallback, ForumDetailFragment.ResultCallback{

    private ForumEntity forumEntity;
    private MyViewPager viewPager;
    private TextView commentView;
    private TextView commentSumView;

    CommentFragment2 forumFragment;
    ForumDetailFragment newsFragment;

    private int pendingState;
    private CommentDialog commentDialog;
    private ImageView titleImage;
    private ImageView shareImage;
    private ImageView weiboImage;
    private ImageView tencentImage;
    private ForumContent forumContent;
    private int position;
    private boolean flagX=true,flagY=true,flagZ=true, flagA = true;

	/**
	 * Passed to CommentDialog when a comment is sent, and exposed to callers through getHandler.
	 */
	private Handler handler = new AboutForumDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra is replaced with an empty entity, which is written back into the intent
        // before super.onCreate, so later reads of "news" never see null.
        forumEntity=(ForumEntity)
                getIntent().getSerializableExtra("news");
        if (null == forumEntity) {
            forumEntity = new ForumEntity();
            getIntent().putExtra("news", forumEntity);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setNeedBackGesture(true);
        viewPager = (MyViewPager) findViewById(R.id.newsdetail_viewPager);
        commentView = (TextView) findViewById(R.id.detail_textview_comment);
        commentSumView = (TextView) findViewById(R.id.newsDetail_textView_commentSum);
        findViewById(R.id.newsDetail_include_title).setOnClickListener(this);
        commentSumView.setOnClickListener(this);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        forumFragment = new CommentFragment2();
        newsFragment = new ForumDetailFragment();
        // The order fixes the indices: 0 is the post and 1 is the comments. onClick, togglePostAndComments
        // and onKeyDown all depend on it.
        fragments.add(newsFragment);
        fragments.add(forumFragment);

        FragmentTabAdapter adater = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adater);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("news", forumEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only the intent extra is updated here, and a null value leaves the existing extra as it
        // is.
        ForumEntity newses = (ForumEntity) savedInstanceState.getSerializable("news");
        if(newses!=null){
            getIntent().putExtra("news",newses);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.newsDetail_include_title:   //标题栏
                // A tap on the title bar scrolls whichever page is visible back to its top.
                int item = viewPager.getCurrentItem();
                if(item == 0){
                    newsFragment.scrollToTop();
                }else {
                    forumFragment.scrollToTop();
                }
                break;
            case R.id.detail_textview_comment://写评论 - 回复
                showCommentDialog();
                break;
            case R.id.newsDetail_textView_commentSum ://跳转到评论
                togglePostAndComments();
                break;
            case R.id.textView_send :
            		// The fid is taken from the content delivered by sendResult; until the post
            		// has loaded, the entity's own fid is sent.
            		if (this.forumContent != null) {
            		    forumEntity.setFid(this.forumContent.getFid());
            		}
                commentDialog.sendForumComment(forumEntity, "",
                        activity, commentDialog,handler);
                break;
            case R.id.xinlang_weibo:
                ShareUtils.shareSinaWeiBo(this, forumContent, false); //新浪微博分享

                break;
            case R.id.tencent:
                // The Tencent share needs loaded content; without it only a "cannot share" toast
                // appears.
                if(forumContent != null){
                    shareToTencentWeibo();
                }else {
                    ToastUtils.showText(getResources().getString(R.string.aboutdetailactivity_shareno));
                }
                break;
		}
	}

    private void shareToTencentWeibo() {
        if(forumContent != null){
            ShareUtils.shareTenWeiBo(this,forumContent, false);
        }else{
            ToastUtils.showText(getResources().getString(R.string.aboutdetailactivity_shareno));
        }
    }

    /**
     * Toggles between the post and the comments: from page 0 it goes to 1, and from any other page
     * back to 0.
     */
    final void togglePostAndComments() {
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**展示评论信息*/
	public void showCommentDialog() {
		 // The dialog is created once, then reused for every later call.
		 if (commentDialog == null) {
		 commentDialog = new CommentDialog(AboutForumDetailActivity.this, this);
		 }
		 commentDialog.showDialog("", null, null);
    }

    @Override
    public void sendResult(ForumContent news) {
        this.forumContent=news;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity window.
        if (commentDialog != null)
            commentDialog.dismissDialog() ;
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The flag is cleared first and set again only while page 0 is current, so swipe-back
        // works on the post page but not while on the comments.
        AppConstants.swipeBackEnabled = false;
        if(viewPager.getCurrentItem() == 0){
            AppConstants.swipeBackEnabled = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Any selection turns swipe-back on, until the next onPageScrolled works it out again.
        AppConstants.swipeBackEnabled = true;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void changeUI() {
        // The comment view stays unclickable until this callback runs.
        commentView.setOnClickListener(this);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = true;
             // On the comments page Back returns to the post and consumes the event by returning
             // true. Every other key, or Back on page 0, gets the default handling.
             if (keyCode == KeyEvent.KEYCODE_BACK
                            && (viewPager.getCurrentItem() == 1)) {
                        viewPager.setCurrentItem(0);
            } else
                        bool = super.onKeyDown(keyCode, event);
            return bool;
	}


}
