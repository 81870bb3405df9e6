/*
 * Handles the server answer to CommentDialog.sendForumComment. It mirrors CommentPostCallback for
 * the progress dialog, the local Comment built from the result and sent to the Handler, and the
 * keyboard and dialog cleanup. On success it also copies score, gold, level and military rank from
 * the response into userInfo. When the response reports a score, it updates two counters kept in
 * "useInfo" preferences, shows an upgrade, task dialog or task toast, and saves userInfo. The
 * final result toast appears only when isShow was set, meaning on failure or on a success that
 * granted no score.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

class ForumPostCallback extends RequestCallBack<String> {
	 final CommentDialog owner;
	 final ProgressDialog progressDialog;
	 final Activity activity;
	 final UserInfo userInfo;
	 final ForumEntity forumEntity;
	 final CommentDialog commentHelper;
	 final Handler handler;
	
	 ForumPostCallback(CommentDialog commentDialog, ProgressDialog progressDialog,
			Activity activity, UserInfo userInfo,
			ForumEntity forumEntity, CommentDialog commentHelper,
			Handler handler) {
		super();
		this.owner = commentDialog;
		this.progressDialog = progressDialog;
		this.activity = activity;
		this.userInfo = userInfo;
		this.forumEntity = forumEntity;
		this.commentHelper = commentHelper;
		this.handler = handler;
	}

	@Override
	public void onStart() {
		progressDialog.setTitle("提示");
		progressDialog.setMessage("正在发表中···");
		if (activity.isFinishing()) {
			return;
		}
		progressDialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		progressDialog.dismiss();
		ToastUtils.showText("网络异常 , 无法评论");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		//解析返回的json对象
		CommentResult result = null;
		try {
			result = JSONObject.parseObject(arg0.result, CommentResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String msg ;
		int res ;
		//回应状态码为0表示成功
		boolean isShow = false;
		// A null parse result or an error value other than "0" takes the failure branch.
		if (result != null && result.getError().equals("0")) {
		
			int score_count = Integer.valueOf(userInfo.getIntegral());
			userInfo.setIntegral(result.getScore_count());
			userInfo.setGold(result.getGold_count());
			userInfo.setLevel(result.getLevel());
			userInfo.setMilitaryRank(result.getMilitaryRank());
			// A non-zero score status means the post earned task rewards, and those dialogs or
			// toasts replace the final success toast. Zero sets isShow so the plain success toast
			// appears instead.
			if( result.getScore_status() != 0 ){
				int is_reply = userInfo.getMyTask().getReply();
				SharedPreferences sp = AppApplication.getApp().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
				int comment_count2 = sp.getInt("comment_count2", 0);
				int comment_count1 = sp.getInt("comment_count1", 0);
				
				// A reply task count of 0 starts a new round: count1 resets and count2 goes up.
				// For example, stored 0/0 becomes 0/1, a task dialog shows and count1 becomes 1.
				// The next post in the round finds count1 = 1 and shows the completion toast. By
				// the third new round count2 is 3, so the dialog no longer shows.
				if (is_reply == 0) {
					comment_count1 = 0;
					comment_count2++;
				}
				userInfo.getMyTask().setReply(is_reply + 1);
				// An upgrade takes precedence, and in that case the counters are saved without
				// count1 being bumped.
				if (result.getIs_upgrade().equals("1")) {
					AppViewUtils.showUpgrade(activity, result.getLevel());
				} else if ( comment_count1 < 1  && comment_count2 < 3) {
					comment_count1++;
					AppViewUtils.showTaskDialog(activity, result.getScore_status()+"", result.getGold_status()+"", "发表跟帖");
				} else {
					ToastUtils.makeText("发表跟帖任务完成,金币,积分已获得");
				}
				// Each counter is written with its own editor and commit.
				sp.edit().putInt("comment_count1", comment_count1).commit();
				sp.edit().putInt("comment_count2", comment_count2).commit();
				// Persists the updated userInfo into the same "useInfo" file that holds the
				// counters.
				PreferenceUtils.saveUserInfo(sp, userInfo, null,false);
			}else {
				isShow = true;
			}
			
			Comment comment = new Comment();
			comment.setId(result.getCommentId());
			comment.setUserid(userInfo.getId());
			comment.setUserImg(userInfo.getUserImg());
			comment.setUsername(userInfo.getNickname());
			comment.setLaud("0");
			comment.setLevel(result.getLevel());
			comment.setMilitaryRank(result.getMilitaryRank());
			comment.setLoushu(result.getLoushu());
			// The forum thread's tid is stored as the comment's article id.
			comment.setArticle_id(""+forumEntity.getTid());
			comment.setComment_time("1分钟前");
			comment.setMessage(commentHelper.getCommentEditView().getText().toString().trim());
			commentHelper.getCommentEditView().setText("");
			//产生回复层级
			if (null != owner.replyTo &&  null != owner.replyTo.getUsername()) {
				Comment replyTo = new Comment();
				replyTo.setMessage(owner.replyTo.getMessage());
				replyTo.setUsername(owner.replyTo.getUsername());
				List<Comment> Replies = new ArrayList<>();
				Replies.add(replyTo);
				comment.setReplys(Replies);
			}
			//发送新评论
			Message message = new Message();
			message.obj = comment;
			handler.sendMessage(message);
			// Resets the draft saved by the text watcher, since clearing the box above does not
			// overwrite it.
			owner.preferencesEditor.putString("commentMsg", "").commit();
			msg = "评论成功";
			res = R.drawable.handle_success;
		} else {
			msg = "评论失败";
			res = R.drawable.handle_fail;
			isShow = true;
		}
		//关闭输入法
		AppViewUtils.closeInputSoft(activity,commentHelper.getCommentEditView());
		commentHelper.hideDialog();
		// Guarded by isShowing() rather than by the activity's state, so a dialog that onStart
		// skipped is never dismissed.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		} 
		if (!isShow) {
			return;
		}
		ToastUtils.makeText(res, msg);
	}

}
