/*
 * Bridges another banner network into the layout. handle builds its view with the ration key and
 * the debug flag, registers this object as listener, and posts the view to the layout's handler
 * for attaching. Receive and failure callbacks map to loaded and failed, and the SDK's error
 * string is passed through. The present and dismiss screen callbacks are ignored.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.five.adwoad.AdListener;
import com.five.adwoad.AdwoAdView;
import com.five.adwoad.ErrorCode;

public class AdwoAdapter extends BaseAdapter2 implements AdListener {

	public AdwoAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("AnwoAdapter " + message);

	}

	private AdwoAdView adView;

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

		adView = new AdwoAdView(activity, ration.key,
				DebugConfig.isDebug(), 0);
		adView.setListener(this);

		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, adView));

	}

	@Override
	public void onDismissScreen() {
	}

	@Override
	public void onFailedToReceiveAd(AdwoAdView arg0, ErrorCode arg1) {
		failed(arg1.getErrorString());
	}

	@Override
	public void onPresentScreen() {
	}

	@Override
	public void onReceiveAd(AdwoAdView arg0) {
		loaded();
	}

	/**
	 * This only logs: the view reference is kept, whereas some sibling adapters clear theirs here.
	 */
	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
	}

}
