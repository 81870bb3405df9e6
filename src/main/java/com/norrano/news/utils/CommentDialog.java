/*
 * Builds one bottom-anchored comment input dialog, reuses it, and posts comments to news or forum
 * endpoints through HttpManager2. showDialog stores the reply prefix and the comment being replied
 * to, inflates the views on first use and sizes the window. afterTextChanged enables the send view
 * only when the text is non-empty and mirrors that text into the "commentMsg" preference. Each
 * send method checks the user and the input, builds RequestParams and hands the response to a
 * callback class that gets this instance as owner. CommentPostCallback and ForumPostCallback read
 * replyTo and preferencesEditor from that owner, clear "commentMsg" on success and hide this
 * dialog.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.norrano.news.LoginActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.ViewListPagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.view.ActivityProgressDialog;

import java.util.List;

/**
 * 评论相关
 */
public class CommentDialog implements TextWatcher{

	/**
	 * Supplied by the caller and attached in showDialog to the send view and all four share icons.
	 */
	private OnClickListener clickListener;
	private Dialog commentDialog;
	private View dialogView;
	private EditText commentEdit;
	private TextView sendView;
	private ImageView weiboView;
	private ImageView tencentView;
	private ImageView qzoneView;
	private ImageView wechatView;
	private ImageView shareView;
	/**
	 * Opened on the "useInfo" file. The editor is kept as a package field so the callbacks can
	 * clear the stored draft through it.
	 */
	private SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * Text the edit box is expected to start with when replying. sendComment and sendForumComment
	 * reject shorter input and strip this many characters from the front.
	 */
	private String replyPrefix;
	/**
	 * Package-visible so CommentPostCallback and ForumPostCallback can copy its username and
	 * message into the new comment's reply list.
	 */
	Comment replyTo;
	

	private Activity activity;
	private InputMethodManager inputMethodManager;

	private GridView faceGridView;
	private GridView emojiGridView;
	private List<View> pageViews;
	private ViewPager faceViewPager;
	private View emojiPanel;
	private View facePanel;

	private ViewListPagerAdapter faceAdapter;
	private boolean commentEnabled = true;
	private String 
	aid;
	/**
	 * Leaves activity and preferences null, so showDialog and the text watcher only work on
	 * instances made with the two-argument constructor.
	 */
	public CommentDialog(){
		
	}
	
	public CommentDialog(Activity act, OnClickListener clickListener) {
		this.activity = act;
		this.clickListener = clickListener;
		this.preferences = activity.getSharedPreferences("useInfo", android.content.Context.MODE_PRIVATE);
		this.preferencesEditor = this.preferences.edit();
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	/**
	 * The first call inflates and wires the dialog. Later calls reuse the same views and listeners
	 * and only update replyPrefix, replyTo and, optionally, the text.
	 */
	public void showDialog(String context, String replyPrefix, Comment replyTo){
		this. replyPrefix = replyPrefix;
		this.replyTo = replyTo;
		if (commentDialog == null) {
			commentDialog = new Dialog(activity, R.style.CustomDialogStyle);
			LayoutInflater lfi = activity.getLayoutInflater();
			dialogView = lfi.inflate(
					R.layout.luntandetail_edit_comment, null);
			commentEdit = (EditText)dialogView.findViewById(R.id.editText1);
			sendView = (TextView)dialogView.findViewById(R.id.textView_send);
			weiboView = (ImageView)dialogView.findViewById(R.id.xinlang_weibo);
			tencentView = (ImageView)dialogView.findViewById(R.id.tencent);
			qzoneView = (ImageView)dialogView.findViewById(R.id.kongjian);
			wechatView = (ImageView)dialogView.findViewById(R.id.pengyouquan);
			sendView.setOnClickListener(clickListener);
			weiboView.setOnClickListener(clickListener);
			tencentView.setOnClickListener(clickListener);
			qzoneView.setOnClickListener(clickListener);
			wechatView.setOnClickListener(clickListener);
			commentEdit.addTextChangedListener(this);
			commentDialog.setCanceledOnTouchOutside(true);
			commentDialog.getWindow().setGravity(Gravity.BOTTOM);
			commentDialog.getWindow().setContentView(dialogView);
			
			
		}
		// Passing "" keeps whatever text the box already holds. Any other text replaces it, and
		// the cursor moves to its end.
		if(!"".equals(context)){
			commentEdit.setText(context.toString());
			commentEdit.setSelection(commentEdit.getText().length());
		}
		commentDialog.show();
		// Set after show() so the window spans the width reported by ScreenUtils2 while its height
		// wraps the content.
		commentDialog.getWindow().setLayout(ScreenUtils2.getWidthPixels(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		AppViewUtils.getSoftware(commentEdit);
		return;
	}

	/**
	 * hide() keeps the dialog and its typed text, so a later showDialog reopens it as it was.
	 * Unlike dismissDialog, this call has no null check.
	 */
	public void hideDialog(){
		commentDialog.hide();
	}
	
	public void dismissDialog(){
		if (commentDialog != null) {
			commentDialog.dismiss();
		}
	}
	
	/**
	 * Used by the send methods and the callbacks both to read the comment text and to clear it
	 * after a successful post.
	 */
	public EditText getCommentEditView(){
		return commentEdit;
	}
	
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    	
    }

	/**
	 * Send is disabled only for exactly empty text. Whitespace such as " " enables it and stores
	 * "" as the draft. Each non-empty change commits the trimmed text, so typing "ab" stores "a"
	 * and then "ab".
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		if ("".equals(commentEdit.getText().toString())) {
			sendView.setEnabled(false);
		}else{
			preferencesEditor.putString("commentMsg", commentEdit.getText().toString().trim()).commit();
			sendView.setEnabled(true);
		}
	}
	/**
	 * 新闻评论
	 * @param aid
	 * @param fid
	 * @param activity
	 * @param commentHelper
	 * @param handler
	 */
	public void sendComment(String aid, String fid, Activity activity, CommentDialog commentHelper, Handler handler) {
		// When the user is not logged in, this opens LoginActivity and sends nothing, so the typed
		// text stays in the box.
		if (!AppApplication.getApp().isLogin()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		String comment = "";
		// In reply mode the trimmed text must be at least as long as the prefix. For example, a
		// 5-character prefix with 3 characters of text shows the failure toast and returns.
		if(replyPrefix!=null&&!replyPrefix.equals("")){
			comment = commentHelper.getCommentEditView().getText().toString().trim();
			if(comment.length()<replyPrefix.length()){//长度不足以构成回复指定人的评论
				ToastUtils.makeText("回复评论失败");
				return;
			}
			comment = comment.substring(replyPrefix.length());
		}else{
			comment = commentHelper.getCommentEditView().getText().toString().trim();
		}
		// Created here but shown by CommentPostCallback.onStart, which also dismisses it.
		ProgressDialog progressDialog = new ProgressDialog(activity);
		UserInfo userInfo = AppApplication.getApp().getUserInfo();
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "feedback");
		params.addBodyParameter("aid", aid);
		params.addBodyParameter("fid", fid);
		params.addBodyParameter("face", userInfo.getUserImg());
		// The msg field carries the whole trimmed edit text.
		params.addBodyParameter("msg", commentHelper.getCommentEditView().getText().toString().trim());
		params.addBodyParameter("author", userInfo.getNickname());
		// The callback gets aid so the locally built Comment carries the article id.
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.POST,"http://api.comments.example/count/post-comment" , params, new CommentPostCallback(this, progressDialog, activity,  userInfo,  aid,  commentHelper,  handler));
	}

	
	
	/**
	 * 帖子评论，新增
	 * @param forumEntity 贴子实体
	 * @param mid 回复的评论id
	 * @param activity 
	 * @param commentHelper 评论辅助类（评论窗口）
	 * @param handler 处理回调
	 */
	public void sendForumComment(final ForumEntity forumEntity, String mid, Activity activity, CommentDialog commentHelper, Handler handler) {
		// Same login gate as sendComment: a logged-out user is sent to LoginActivity.
		if (!AppApplication.getApp().isLogin()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		String comment = "";
		//用来判断是否是回复评论
		if(replyPrefix!=null&&!replyPrefix.equals("")){
			comment = commentHelper.getCommentEditView().getText().toString().trim();
			// The prefix is stripped before the minimum-length check below. For example, "回复X:好的"
			// with the 4-character prefix "回复X:" leaves "好的".
			if(comment.length()<replyPrefix.length()){//长度不足以构成回复指定人的评论
				ToastUtils.makeText("回复评论失败");
				return;
			}
			comment = comment.substring(replyPrefix.length());
		}else{
			comment = commentHelper.getCommentEditView().getText().toString().trim();
		}
		// The length is measured after the prefix is removed. In the example above, "好的" has 2
		// characters and is rejected, even though the full text has 6.
		if(comment.length()<4){
			ToastUtils.makeText("太短啦,评论内容不能少于4个字");
			return;
		}
		
		ProgressDialog progressDialog = new ProgressDialog(activity);
		UserInfo userInfo = AppApplication.getApp().getUserInfo();
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "newpost");
		params.addBodyParameter("fid",""+forumEntity.getFid());
		params.addBodyParameter("tid", ""+forumEntity.getTid());
		params.addBodyParameter("uid", ""+userInfo.getId());
		params.addBodyParameter("mid", ""+mid);
		params.addBodyParameter("face", userInfo.getUserImg());
		params.addBodyParameter("subject", ""+forumEntity.getTitle());
		params.addBodyParameter("message", commentHelper.getCommentEditView().getText().toString().trim());
		params.addBodyParameter("username", userInfo.getNickname());
		// ForumPostCallback gets forumEntity so the new comment carries its tid, and it updates
		// the user's score fields from the response.
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.POST,
				"http://bbs.forum.example/api/2.0.3/post_reply.php?plat=android&proct=example_app&apiCode=4",
				params, new ForumPostCallback(this, progressDialog, activity,
						userInfo, forumEntity, commentHelper, handler));
	}
	
	/**
	 * Unlike the two methods above, this takes the text as content instead of reading the edit box
	 * or using replyPrefix, and it sends act "2" plus pid when replyTo is given, otherwise act
	 * "1".
	 */
	public void sendFourmComment(final Activity act, final ForumEntity mEntity,
			Comment replyTo, final String content, final Handler handler) {

		if (mEntity == null) {
			ToastUtils.showText("评论失败 , 请稍后再试");
			return;
		}

		// TextUtils.isEmpty rejects both null and "". Whitespace-only content still passes.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showText("评论内容不能为空");
			return;
		}
		final ProgressDialog progressDialog = new ProgressDialog(act) ;
		final UserInfo userInfo = AppApplication.getApp().getUserInfo();
		// Login is detected here by a null user info rather than by isLogin(), so the progress
		// dialog created above is never shown on this path.
		if( userInfo == null ){
			ToastUtils.showText("没有检测到用户,请登录");
			act.startActivity(new Intent(act,LoginActivity.class));
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("fid", ""+mEntity.getFid());
		params.addBodyParameter("tid", ""+mEntity.getTid());
		params.addBodyParameter("uid", userInfo.getId()+"");
		params.addBodyParameter("subject",""+mEntity.getTitle());
		params.addBodyParameter("message", content);
		params.addBodyParameter("username", userInfo.getNickname());
		if( replyTo != null ){
			params.addBodyParameter("act","2");
			params.addBodyParameter("pid","" + replyTo.getId());
		}else{
			params.addBodyParameter("act","1");
		}
		// The params pass through ApiUrls.addPublicParams after every field has been added and
		// before the request is sent.
		ApiUrls.addPublicParams(params);
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.POST, "http://bbs.forum.example/api/quanzi/post_reply.php",
				params, new ForumReplyCallback(this, progressDialog, act,
						userInfo, handler, mEntity, content, replyTo));
	}
	
	/**
	 * 提交新闻评论
	 * @param act  activity
	 * @param mEntity NewsEntity 新闻实体,里面放有新闻id等信息
	 * @param replyTo 本层楼的评论
	 * @param content 评论内容
	 * @param handler 处理界面元素的handler
	 */
	public void sendNewsComment(final Activity act, final NewsEntity mEntity,
			Comment replyTo, final String content, final Handler handler) {
		// News counterpart of sendFourmComment, with the same entity, content and user checks.
		// Replies are flagged with reply "1" and the parent comment id; new comments send reply
		// "0" and an empty parent_id.
		if (mEntity == null) {
			ToastUtils.showText("评论失败 , 请稍后再试");
			return;
		}
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showText("评论内容不能为空");
			return;
		}
		final ActivityProgressDialog progressDialog = new ActivityProgressDialog(act);
		final UserInfo userInfo = AppApplication.getApp().getUserInfo();
		if( userInfo == null ){
			ToastUtils.showText("没有检测到用户,请登录");
			act.startActivity(new Intent(act,LoginActivity.class));
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("articleId", ""+mEntity.getArticle_id());
		params.addBodyParameter("user_id", userInfo.getId());
		if( replyTo != null ){
			params.addBodyParameter("reply", "1");
			params.addBodyParameter("parent_id", ""+replyTo.getId());
		}else{
			params.addBodyParameter("reply", "0");
			params.addBodyParameter("parent_id", "");
		}
		params.addBodyParameter("username", userInfo.getNickname());
		params.addBodyParameter("message", content);
		params.addBodyParameter("userimg", userInfo.getUserImg());
		// This path calls addPublicParams1, whereas the forum path calls addPublicParams.
		ApiUrls.addPublicParams1(params);
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.POST, "http://api.comments.example/count/post-comment",
				params, new CommentPostCallback2(this,  progressDialog, act, userInfo, handler, mEntity, content, replyTo));
	}
}
