/*
 * Serves banners from a network whose SDK fills a container instead of returning a view. handle
 * sets the app id and secret, wraps an ad service around an empty RelativeLayout, and posts that
 * container to the layout's handler. Only the click, failure and ready callbacks reach the base
 * class; show, switch and every video event are ignored. willDestroy destroys the service and
 * clears the field, so a second call does nothing.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdService;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

import org.json.JSONObject;

public class BaiduAdapter extends BaseAdapter2 implements AdViewListener {

	public BaiduAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("BaiduAdapter " + message);
	}

	private AdService adService;
	private RelativeLayout container;

	@Override
	public void handle() {
		AdBaiduLayout view = layoutRef.get();
		if (view == null) {
			return;
		}
		final Activity activity = view.activityRef.get();
		if (activity == null) {
			return;
		}
		com.baidu.mobads.AdView.setAppSid(activity, ration.key);
		// The secret falls back to the primary key when the secondary key is null or empty, so a
		// ration with one key still sets both values.
		if (ration.secondaryKey == null || ration.secondaryKey.equals("")) {
			com.baidu.mobads.AdView.setAppSec(activity, ration.key);
		} else {
			com.baidu.mobads.AdView.setAppSec(activity, ration.secondaryKey);
		}
		container = new RelativeLayout(activity);
		AdService.setChannelId("CHANNEL_ID");
		// The container is given fill-parent parameters, and the layout's place id is passed along
		// with the banner size.
		adService = new AdService(activity, container, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT), this,
				AdSize.Banner, view.getPlaceId());
		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, container));
	}

	@Override
	public void onAdClick(JSONObject arg0) {
		clicked();
	}

	@Override
	public void onAdFailed(String arg0) {
		failed(arg0);
	}

	@Override
	public void onAdReady(com.baidu.mobads.AdView arg0) {
		loaded();
	}

	@Override
	public void onAdShow(JSONObject arg0) {
	}

	@Override
	public void onAdSwitch() {
	}

	@Override
	public void onVideoClickAd() {
	}

	@Override
	public void onVideoClickClose() {
	}

	@Override
	public void onVideoClickReplay() {
	}

	@Override
	public void onVideoError() {
	}

	@Override
	public void onVideoFinish() {
	}

	@Override
	public void onVideoStart() {
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
		if (null != adService) {
			adService.destroy();
			adService = null;
		}
	}

}
