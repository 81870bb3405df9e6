/*
 * Handles the server answer to CommentDialog.sendFourmComment, where the text and reply target
 * come in as arguments rather than from the dialog. On success it updates userInfo and, when the
 * response reports a score, runs the same counter and task-dialog logic as ForumPostCallback
 * against "useInfo" preferences. It then calls SendCommentActivity.removeComt() and, if a Handler
 * was given, sends it a locally built Comment. This callback never touches the comment dialog, its
 * edit box or the keyboard. The final toast shows only on failure or on a success without a score.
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
import com.norrano.news.SendCommentActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

class ForumReplyCallback extends RequestCallBack<String> {

	final CommentDialog owner;
	final ProgressDialog progressDialog;
	final Activity activity;
	final UserInfo userInfo;
	final Handler handler;
	final ForumEntity forumEntity;
	final String content;
	final Comment replyTo;

	ForumReplyCallback(CommentDialog commentDialog,
			ProgressDialog progressDialog, Activity act, UserInfo userInfo,
			Handler handler, ForumEntity mEntity, String content,
			Comment replyTo) {
		this.owner = commentDialog;
		this.progressDialog = progressDialog;
		this.activity = act;
		this.userInfo = userInfo;
		this.handler = handler;
		this.forumEntity = mEntity;
		this.content = content;
		this.replyTo = replyTo;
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

		CommentResult result = null;
		try {
			result = JSONObject.parseObject(arg0.result,
					CommentResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String msg;
		int res;
		// 回应状态码为0表示成功
		boolean isShow = false;
		if (result != null && result.getError().equals("0")) {
			
			// The floor number is captured before the score handling and reused when the local
			// Comment is built.
			String loushu = result.getLoushu();
			userInfo.setIntegral(result.getScore_count());
			userInfo.setGold(result.getGold_count());
			userInfo.setLevel(result.getLevel());
			userInfo.setMilitaryRank(result.getMilitaryRank());
			
			
			SharedPreferences sp = AppApplication.getApp().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
			// The same counter rule as in ForumPostCallback applies: a reply count of 0 resets
			// count1 and increments count2, and the task dialog shows only while count1 < 1 and
			// count2 < 3.
			if( result.getScore_status() != 0 ){
				int is_reply = userInfo.getMyTask().getReply();
				int comment_count2 = sp.getInt("comment_count2", 0);
				int comment_count1 = sp.getInt("comment_count1", 0);
				
				if (is_reply == 0) {
					comment_count1 = 0;
					comment_count2++;
				}
				userInfo.getMyTask().setReply(is_reply + 1);
				if (result.getIs_upgrade().equals("1")) {
					AppViewUtils.showUpgrade(activity, result.getLevel());
				} else if ( comment_count1 < 1  && comment_count2 < 3) {
					comment_count1++;
					AppViewUtils.showTaskDialog(activity, result.getScore_status()+"", result.getGold_status()+"", "发表跟帖");
				} else {
					ToastUtils.makeText(
							"发表跟帖任务完成,金币,积分已获得");
				}
				sp.edit().putInt("comment_count1", comment_count1).commit();
				sp.edit().putInt("comment_count2", comment_count2).commit();
				PreferenceUtils.saveUserInfo(sp, userInfo, null,false);
			}else {
				isShow = true;
			}
			
			// Called on every server success, whether or not a handler is present.
			SendCommentActivity.removeComt();
			// With a null handler no Comment is built. The score updates, removeComt and the
			// result handling still run.
			if (handler != null ) {
				Comment comment = new Comment();
				comment.setId(result.getCommentId());
				comment.setUserid(userInfo.getId());
				comment.setUserImg(userInfo.getUserImg());
				comment.setUsername(userInfo.getNickname());
				comment.setLaud("0");
				comment.setLevel(result.getLevel());
				comment.setMilitaryRank(result.getMilitaryRank());
				comment.setLoushu(loushu);
				comment.setArticle_id(""
						+ forumEntity.getTid());
				comment.setComment_time("1分钟前");
				// The message comes from the content argument, not from an edit box.
				comment.setMessage(content);
				if (replyTo != null) {
					List<Comment> list = new ArrayList<>();
					// The replyTo object is placed in the reply list as given, instead of being
					// copied field by field as the other callbacks do.
					list.add(replyTo);
					comment.setReplys(list);
				}
				if (handler != null) {
					Message msg1 = new Message();
					msg1.obj = comment;
					handler.sendMessage(msg1);
				}
			}

			msg = "评论成功";
			res = R.drawable.handle_success;

		} else {
			msg = "评论失败";
			res = R.drawable.handle_fail;
			isShow = true;
		}
		// Dismissed only while the activity is alive. The toast below then depends only on isShow.
		if (!activity.isFinishing()) {
			progressDialog.dismiss();
		}
		if (!isShow) {
			return;
		}
		ToastUtils.makeText(res, msg);
	}

}
