/*
 * Connects a banner network whose view takes both ration keys. handle builds the SDK view with the
 * primary and secondary key, registers this object for ad events, and posts the view to the
 * layout's handler for attaching. Returned ads, clicks and failures map to loaded, clicked and
 * failed. Overlay and leave-application events are ignored.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;
import android.content.Context;

import cn.domob.android.ads.AdEventListener;
import cn.domob.android.ads.AdManager;
import cn.domob.android.ads.AdView;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

public class DomobAdapter extends BaseAdapter2 implements AdEventListener {

	public DomobAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("DomobAdapter " + message);
	}

	private AdView adView;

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
		adView = new AdView(activity, ration.key, ration.secondaryKey);
		adView.setAdEventListener(this);
		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, adView));
	}

	@Override
	public void onAdClicked(AdView arg0) {
		clicked();
	}

	@Override
	public void onAdFailed(AdView arg0, AdManager.ErrorCode arg1) {
		// The error code's enum constant name becomes the failure text, so reasons reach the base
		// class as identifiers.
		failed(arg1.name());
	}

	@Override
	public void onAdOverlayDismissed(AdView arg0) {
	}

	@Override
	public void onAdOverlayPresented(AdView arg0) {
	}

	@Override
	public Context onAdRequiresCurrentContext() {
		return null;
	}

	@Override
	public void onEventAdReturned(AdView arg0) {
		loaded();
	}

	@Override
	public void onLeaveApplication(AdView arg0) {
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
	}

}
