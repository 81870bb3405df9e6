/*
 * Reads and writes boolean flags in the app's default SharedPreferences. The flags record whether
 * each message-center list shows its red dot, plus the isfixapp flag. Each getter returns false
 * when its key was never stored, and each setter writes one key with a synchronous commit. The
 * three last-id keys are only exposed as constants; nothing in this class reads or writes them.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MessageCenterPrefs {


	/*设置key*/

	/**
	 * 最近消息ID KEY
	 */
	public static final String commentLastMsgIdKey="long_message_center_comment_last_msg_id";

	/**
	 * 最近赞ID KEY
	 */
	public static final String zanLastMsgIdKey="long_message_center_zan_last_msg_id";

	/**
	 * 最近关注者ID KEY
	 */
	public static final String followerLastMsgIdKey="long_message_center_follower_last_msg_id";

	/**
	 * 评论提示KEY
	 */
	public static final String commentRedIconVisibleKey="bool_message_center_comment_red_icon_visible";
	/**
	 * 赞提示KEY
	 */
	public static final String zanRedIconVisibleKey="bool_message_center_zan_red_icon_visible";

	/**
	 * 关注者提示KEY
	 */
	public static final String followerRedIconVisibleKey="bool_message_center_follower_red_icon_visible";

	/**
	 * 判断app是否是修复app
	 */
	public static final String fixAppKey="isfixapp";

	

	/**
	 * 判断是否显示评论消息列表红点
	 * @param context
	 * @return
	 */
	public static boolean isMessageCenterCommentRedIconVisible(Context context) {
		// Reads the default preferences file, so a value set through any context of the same app
		// is visible here.
		boolean isPraise = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(commentRedIconVisibleKey, false);
		return isPraise;
	}

	/**
	 * 设置评论消息列表红点显示
	 * @param o
	 * @param context
	 */
	public static void setMessageCenterCommentRedIconVisible(final Context context, final boolean o) {
		// commit writes to disk before returning; its success result is ignored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(commentRedIconVisibleKey, o);
		editor.commit();
	}
	/**
	 * 判断是否是修复app
	 * @param context
	 * @return
	 */
	public static boolean isfixAppontext(Context context) {
		// Returns false until setfixApp(context, true) has been stored.
		boolean isPraise = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(fixAppKey, false);
		return isPraise;
	}

	/**
	 * 设置是不是修复的版本
	 * @param o
	 * @param context
	 */
	public static void setfixApp(final Context context, final boolean o) {
		// Overwrites any earlier value stored under fixAppKey.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(fixAppKey, o);
		editor.commit();
	}

	/**
	 * 判断是否显示赞消息列表红点
	 * @param context
	 * @return
	 */
	public static boolean isMessageCenterZanRedIconVisible(Context context) {
		boolean isPraise = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(zanRedIconVisibleKey, false);
		return isPraise;
	}

	/**
	 * 设置赞消息列表红点显示
	 * @param o
	 * @param context
	 */
	public static void setMessageCenterZanRedIconVisible(final Context context, final boolean o) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(zanRedIconVisibleKey, o);
		editor.commit();
	}

	/**
	 * 判断是否显示关注者消息列表红点
	 * @param context
	 * @return
	 */
	public static boolean isMessageCenterFollowerRedIconVisible(Context context) {
		// Reads the follower key with the same default of false as the comment flag.
		boolean isPraise = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(followerRedIconVisibleKey, false);
		return isPraise;
	}

	/**
	 * 设置关注者消息列表红点显示
	 * @param o
	 * @param context
	 */
	public static void setMessageCenterFollowerRedIconVisible(final Context context, final boolean o) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(followerRedIconVisibleKey, o);
		editor.commit();
	}

}
