package com.norrano.news.message;

import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.PushMsgList;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.MessageCenterPrefs;

/**
 * Fetches the message centre's lists from the server and hands them to the screens by broadcast:
 * "msg_action_comment_data" (the page and its PushMsgList) or "msg_action_error_data", and after the
 * first page "msg_action_flush_red_point", since the comment messages have then been seen.
 */
public class MessageSyncManager {
	public static final String ACTION_COMMENT_DATA = "msg_action_comment_data";
	public static final String ACTION_ERROR_DATA = "msg_action_error_data";
	public static final String ACTION_FLUSH_RED_POINT = "msg_action_flush_red_point";
	static final String MESSAGE_URL = "http://api.newsapp.example/api/app/push_msg.php?plat=android&proct=tiantiantansuo_app&apiCode=4";

	private static MessageSyncManager instance;

	public static MessageSyncManager getInstance() {
		if (instance == null) {
			instance = new MessageSyncManager();
		}
		return instance;
	}

	public void syncCommentMessages(Context context, int page) {
		UserInfo userInfo = AppApplication.getApp().getUserInfo();
		RequestParams params = new RequestParams();
		params.addBodyParameter("act", "comment");
		params.addBodyParameter("uid", userInfo == null ? "" : userInfo.getId());
		params.addBodyParameter("page", "" + page);
		ApiUrls.addPublicParams1(params);
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST, MESSAGE_URL, params,
				new CommentMessagesCallback(context.getApplicationContext(), page));
	}

	static final class CommentMessagesCallback extends RequestCallBack<String> {
		final Context context;
		final int page;

		CommentMessagesCallback(Context context, int page) {
			this.context = context;
			this.page = page;
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			PushMsgList result = null;
			try {
				result = PushMsgList.parserMsg(responseInfo.result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result == null) {
				context.sendBroadcast(new Intent(ACTION_ERROR_DATA));
				return;
			}
			Intent intent = new Intent(ACTION_COMMENT_DATA);
			intent.putExtra("msg_intent_address_data", false);
			intent.putExtra("msg_intent_data_page", page);
			intent.putExtra("msg_intent_pushmsglist", result);
			context.sendBroadcast(intent);
			if (page <= 1) {
				MessageCenterPrefs.setMessageCenterCommentRedIconVisible(context, false);
				context.sendBroadcast(new Intent(ACTION_FLUSH_RED_POINT));
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			context.sendBroadcast(new Intent(ACTION_ERROR_DATA));
		}
	}
}
