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
import com.norrano.news.SendCommentActivity;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the news comment POST from sendNewsComment: on success the posted text comes back to the
 * handler as a local Comment, as ForumReplyCallback does for forum replies.
 */
class CommentPostCallback2 extends RequestCallBack<String> {

	final CommentDialog owner;
	final ProgressDialog progressDialog;
	final Activity activity;
	final UserInfo userInfo;
	final Handler handler;
	final NewsEntity newsEntity;
	final String content;
	final Comment replyTo;

	CommentPostCallback2(CommentDialog commentDialog, ProgressDialog progressDialog, Activity act,
			UserInfo userInfo, Handler handler, NewsEntity mEntity, String content, Comment replyTo) {
		this.owner = commentDialog;
		this.progressDialog = progressDialog;
		this.activity = act;
		this.userInfo = userInfo;
		this.handler = handler;
		this.newsEntity = mEntity;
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
			result = JSONObject.parseObject(arg0.result, CommentResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String msg;
		int res;
		if (result != null && "0".equals(result.getError())) {
			SendCommentActivity.removeComt();
			if (handler != null) {
				Comment comment = new Comment();
				comment.setId(result.getCommentId());
				comment.setUserid(userInfo.getId());
				comment.setUserImg(userInfo.getUserImg());
				comment.setUsername(userInfo.getNickname());
				comment.setLaud("0");
				comment.setLevel(result.getLevel());
				comment.setMilitaryRank(result.getMilitaryRank());
				comment.setLoushu(result.getLoushu());
				comment.setArticle_id("" + newsEntity.getArticle_id());
				comment.setComment_time("1分钟前");
				comment.setMessage(content);
				if (replyTo != null) {
					List<Comment> list = new ArrayList<>();
					list.add(replyTo);
					comment.setReplys(list);
				}
				Message message = new Message();
				message.obj = comment;
				handler.sendMessage(message);
			}
			msg = "评论成功";
			res = R.drawable.handle_success;
		} else {
			msg = "评论失败";
			res = R.drawable.handle_fail;
		}
		if (!activity.isFinishing()) {
			progressDialog.dismiss();
		}
		ToastUtils.makeText(res, msg);
	}
}
