/*
 * Syncs the channel list fetched by MainActivity into local storage. A reply with no error is
 * parsed into a ChannelList. When its list is non-empty and differs from the user's channels in
 * ChannelManage, updateServicesChannel stores the server list. Whenever the list parses, its
 * control flag is committed under IS_SHOW_MORE_KEY, changed or not. Failures change nothing.
 */
package com.norrano.news;

import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ChannelItem;
import com.norrano.news.bean.ChannelList;
import com.norrano.news.bean.ChannelManage;
import com.norrano.news.common.AppConstants;

import java.util.List;

class MainChannelSyncCallback extends RequestCallBack<String> {
	final MainActivity activity;

	MainChannelSyncCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg) {
		JsonResult result = JsonResult.parseJsonObject(arg.result);
		if (result != null && result.noError()) {
			ChannelList channelList = ChannelList.parseJsonObject(result.getData());
			if (channelList != null) {
				List<ChannelItem> items = channelList.getList();
				boolean update = false;
				if (items != null && items.size() > 0) {
					// This compares against getUserChannel, unlike the launch-time sync that uses
					// getAllChannel. A server list equal to all channels but not to the user's
					// channels still triggers a write.
					update = !items.equals(ChannelManage.getManage(
							AppApplication.getApp().getSQLHelper())
							.getUserChannel());
					if (update) {
						ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).updateServicesChannel(channelList.getList());
					}
				}
				SharedPreferences preferences = AppApplication
						.getApp().getAppConfigFile();
				if (preferences != null) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean(AppConstants.IS_SHOW_MORE_KEY, channelList.isControl());
					editor.commit();
				}
			}
		}
	}

}
