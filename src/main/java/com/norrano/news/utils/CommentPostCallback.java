/*
 * Handles the server answer to CommentDialog.sendComment. onStart shows the progress dialog unless
 * the activity is finishing, and a network failure only dismisses it and shows a toast. On success
 * the parsed CommentResult and the user's profile are combined into a local Comment, which is
 * posted to the caller's Handler. The text is read from commentHelper's edit box before that box
 * is cleared. Both a server success and a server failure close the keyboard, hide the comment
 * dialog and show a result toast.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

class CommentPostCallback extends RequestCallBack<String> {
	 final CommentDialog owner;
	 final ProgressDialog progressDialog;
	 final Activity activity;
	 final UserInfo userInfo;
	 final String aid;
	 final CommentDialog commentHelper;
	 final Handler handler;
	
	 CommentPostCallback(CommentDialog commentDialog, ProgressDialog progressDialog, Activity activity,
			UserInfo userInfo, String aid, CommentDialog commentHelper, Handler handler) {
		this.owner = commentDialog;
		this.progressDialog = progressDialog;
		this.activity = activity;
		this.userInfo = userInfo;
		this.aid = aid;
		this.commentHelper = commentHelper;
		this.handler = handler;
	}

	@Override
	public void onStart() {
		progressDialog.setTitle("提示");
		progressDialog.setMessage("正在发表中···");
		// The title and message are set even when the activity is finishing, but show() is skipped
		// so no window opens on a finishing activity.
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
			// A parse exception is only printed and leaves result null, which falls through to the
			// failure branch.
			result = JSONObject.parseObject(arg0.result, CommentResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String msg ;
		int res ;
		// Success requires the error field to equal "0". Any other value, or no parsed result,
		// counts as failure.
		if (result != null && result.getError().equals("0")) {
			msg = "评论成功";
			res = R.drawable.handle_success;
			Comment comment = new Comment();
			comment.setId(result.getCommentId());
			comment.setUserid(userInfo.getId());
			comment.setUserImg(userInfo.getUserImg());
			comment.setUsername(userInfo.getNickname());
			comment.setLaud("0");
			comment.setArticle_id(""+aid);
			comment.setLoushu(result.getLoushu());
			comment.setLevel(result.getLevel());
			comment.setMilitaryRank(result.getMilitaryRank());
			comment.setComment_time("1分钟前");
			// The text must be read before the next line clears the box.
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
			// Clearing the box above leaves the stored draft in place, because afterTextChanged
			// skips empty text. The draft is therefore reset here.
			owner.preferencesEditor.putString("commentMsg", "").commit();
		} else {
			msg = "评论失败";
			res = R.drawable.handle_fail;
		}
		//关闭输入法
		AppViewUtils.closeInputSoft(activity,commentHelper.getCommentEditView());
		commentHelper.hideDialog();
		// Dismissed only while the activity is alive. The toast is shown in every server-response
		// case.
		if (!activity.isFinishing()) {
			progressDialog.dismiss();
		} 
		ToastUtils.makeText(res, msg);
	}
}
