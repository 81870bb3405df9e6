/*
 * Shows the friend-invite screen: after view injection it renders two HTML-formatted reward rules
 * and requests the user's invite code, with the reply going to InviteCodeRequestCallback. The
 * invite button opens a share dialog whose three icons route back into onClick, which closes the
 * dialog and shares a fixed title, summary and link, either through ShareUtils or by starting
 * SinaWeiboShareActivity. AppConstants.pendingUpdate is cleared on create and on destroy, and
 * leaving by back returns result code 2.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ShareBean;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ShareUtils;

/**
 * 好友邀请
 */
public class InviteActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Holds the most recently created share dialog; each showShareDialog call replaces it, and the
     * share branches of onClick dismiss it before sharing.
     */
    Dialog shareDialog;

    @ViewInject(R.id.invite_code) TextView inviteCodeView;
    @ViewInject(R.id.rules1) private TextView rulesView1;
    @ViewInject(R.id.rules2) private TextView rulesView2;
    @ViewInject(R.id.btn_invite) TextView inviteButton;
    
    @ViewInject(R.id.load_progress) ProgressBar loadProgress;
    
    private HttpUtils httpUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        AppConstants.pendingUpdate = false;
        setNeedBackGesture(true);
        // Injection must follow setContentView, because the annotated fields are looked up by id
        // in the content view just set, and it must precede initViews, which uses them.
        ViewUtils.inject(this);
        httpUtils = HttpManager2.getHttputils();
        initViews();
        requestInviteCode();
    }
    
    /**
     *  获取邀请码
     */
    private void requestInviteCode(){
    	// The current user's id fills the uid parameter; getUserInfo() is dereferenced directly,
    	// so a logged-in user is expected whenever this runs.
    	String url = String.format("http://api.newsfeed.example/api/app/verify_code.php?act=get_reg_verify&uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", AppApplication.getApp().getUserInfo().getId());
    	// The request is asynchronous; its reply is handled by InviteCodeRequestCallback,
    	// constructed with this activity.
    	httpUtils.send(HttpRequest.HttpMethod.GET,url,new InviteCodeRequestCallback(this));
    }

    private void initViews() {
        
    	//  规则说明
    	String rulesText1 = AppApplication.getApp().getString(R.string.inviteactivity_dayshare)  +"<font color= 'red'>8</font>"+AppApplication.getApp().getString(R.string.inviteactivity_dayone);
		inviteButton.setOnClickListener(this);
        inviteCodeView.setOnClickListener(this);
		// Html.fromHtml turns the font tag into a span, so only the number between the two
		// resource strings appears in red.
		rulesView1.setText(Html.fromHtml(rulesText1));
        ((TextView) findViewById(R.id.textView_apptitle)).setText(AppApplication.getApp().getString(R.string.sign_yaoqing));
        
        // rulesText1 is reused for the second rule, which puts a red +8 between two other resource
        // strings.
        rulesText1 = AppApplication.getApp().getString(R.string.inviteactivity_yqwin)+"<font color= 'red'>+8</font>" +AppApplication.getApp().getString(R.string.inviteactivity_yqwinmore);
        rulesView2.setText(Html.fromHtml(rulesText1));
        inviteButton.setOnClickListener(this);
        inviteCodeView.setOnClickListener(this);
        ((TextView) findViewById(R.id.textView_apptitle)).setText(AppApplication.getApp().getString(R.string.sign_yaoqing));
        
    	inviteButton.setEnabled(true);
    	inviteButton.setBackgroundResource(R.drawable.weixin_fouce_select);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the code view resends the request, but only while a user is present.
            case R.id.invite_code:
            	if (AppApplication.getApp().getUserInfo() != null) {
            		requestInviteCode();
				}
                break;
            case R.id.btn_invite:
                // 邀请
                showShareDialog();
                break;
            case R.id.sign_xinlang_img:
            	// 新浪微博
            	if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                shareToSinaWeibo();
            	break;
            // Both WeChat icons use one ShareBean with the same title, summary and link; only the
            // ShareUtils method, chosen by the tapped id, differs.
            case R.id.sign_weixin_img:
            case R.id.sign_friend_img:
            	// 微信好友 / 朋友圈
            	if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                ShareBean bean = new ShareBean();
                bean.setTitle("推荐你一款非常好的军事资讯APP，赶紧进来看看能收获什么吧");
                bean.setShare_abstract(AppApplication.getApp().getString(R.string.inviteactivity_tj));
                bean.setShare_url("http://app.newsfeed.example/api/app/share_download.html");
                if (v.getId() == R.id.sign_weixin_img) {
                    ShareUtils.setWXShareContent(this, bean);
                } else {
                    ShareUtils.setWXCShareContent(this, bean);
                }
            	break;
        }
    }

    /**
     * 微博分享
     */
    private void shareToSinaWeibo(){
    		
    		Intent intentCf = new Intent(InviteActivity.this, SinaWeiboShareActivity.class);
    		
    		intentCf.putExtra("image", "");
    		intentCf.putExtra("content", AppApplication.getApp().getString(R.string.inviteactivity_tj));
    		intentCf.putExtra("title", "推荐你一款非常好的军事资讯APP，赶紧进来看看能收获什么吧");
    		intentCf.putExtra("url", "http://app.newsfeed.example/api/app/share_download.html");
    		intentCf.putExtra("url1", "http://app.newsfeed.example/api/app/share_download.html");
    		intentCf.putExtra("url2", "http://app.newsfeed.example/api/app/share_download.html");
    		intentCf.putExtra("type", 2);
    		intentCf.putExtra("id", "");
    		
    		ShareUtils.shareContext = this;
    		startActivity(intentCf);
    	}


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.pendingUpdate = false;
    }

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void showShareDialog() {
			// A new dialog is built on every call; its close icon goes to
			// InviteDialogCloseListener and the three share icons to this activity's onClick.
			shareDialog = new AlertDialog.Builder(this).create();
	
			View shareView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_share, null);
			((ImageView) shareView.findViewById(R.id.image_close)).setOnClickListener(new InviteDialogCloseListener(this));
			((ImageButton) shareView.findViewById(R.id.sign_weixin_img)).setOnClickListener(this);
			((ImageButton) shareView.findViewById(R.id.sign_friend_img)).setOnClickListener(this);
			((ImageButton) shareView.findViewById(R.id.sign_xinlang_img)).setOnClickListener(this);
			
			// Showing a dialog for a finishing activity can fail with a window error, so it is
			// shown only while the activity is alive.
			if(!isFinishing()){
				shareDialog.show();
	            shareDialog.setCanceledOnTouchOutside(true);
	            // The custom view is installed after show(), since AlertDialog builds its own
	            // layout on first show and would replace a view set earlier.
	            shareDialog.getWindow().setContentView(shareView);
			}
            
        }

	@Override
	public void onBackPressed() {
		setResult(2, new Intent());
		super.onBackPressed();
	}


}
