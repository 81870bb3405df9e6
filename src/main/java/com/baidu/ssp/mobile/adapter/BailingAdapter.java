/*
 * Requests a banner from a network whose SDK draws into a supplied container. handle creates a
 * full-size LinearLayout, has the SDK create a banner bound to it, sends the request, and posts
 * the container to the layout's handler. Results arrive through the anonymous listener field, not
 * through this class implementing the interface.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.otomod.ad.AdView;
import com.otomod.ad.listener.O2OAdListener;

public class BailingAdapter extends BaseAdapter2 {

	public BailingAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("BailingAdapter " + message);
	}

	private LinearLayout container;

	/**
	 * Only receive and failure reach the base class. The failure text is the first callback
	 * argument with a fixed prefix, and the second argument is dropped.
	 */
	O2OAdListener listener = new O2OAdListener() {

		@Override
		public void onBannerFailedToReceiveAd(String arg0, String arg1) {
			failed("baling" + arg0);
		}

		@Override
		public void onBannerLeaveApplication(String arg0, String arg1) {
		}

		@Override
		public void onBannerPresentScreen(String arg0, String arg1) {
		}

		@Override
		public void onBannerReceiveAd(String arg0, String arg1) {
			loaded();
		}

	};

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
		container = new LinearLayout(activity);
		container.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		AdView adview = AdView.createBanner(activity, container,
				1, ration.key);
		adview.isCraousel(false);
		adview.setAdListener(listener);
		adview.request();
		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, container));
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
	}

}
