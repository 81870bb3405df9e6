/*
 * Bridges one banner ad network into the layout. handle builds the SDK's banner view and passes it
 * to the layout's handler to be attached. The SDK's click, failure and receive callbacks are
 * forwarded to the base class's clicked, failed and loaded reports. The layout and activity are
 * held through references that may already be cleared, and in that case nothing is built.
 * willDestroy strips the view's children and drops the reference.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.adchina.android.ads.AdManager;
import com.adchina.android.ads.api.AdBannerListener;
import com.adchina.android.ads.api.AdView;
import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

public class AdChinaAdapter extends BaseAdapter2 implements AdBannerListener {

	public AdChinaAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("AdChinaAdapter " + message);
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
		// Global SDK settings are applied before the view is created. An exception here is only
		// logged, so the view is still built, started and posted.
		try {
			AdManager.setAnimation(false);
			AdManager.setLocationManager((LocationManager) activity
					.getSystemService(Context.LOCATION_SERVICE));
			AdManager.setDebugMode(false);
			AdManager.setLogMode(true);
		} catch (Exception e) {
			AdLog.logAll(new Object[]{"AdChina Adapter", "adhcina err :" + e});
		}
		adView = new AdView(activity, ration.key, true, false);
		adView.setAdRefreshTime(-1);
		adView.setAdBannerListener(this);
		adView.start();

		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, adView));

	}

	@Override
	public void onClickBanner(AdView arg0) {
		clicked();
	}

	@Override
	public void onFailedToReceiveAd(AdView arg0) {
		// The callback carries no reason, so an empty message is reported.
		failed("");
	}

	@Override
	public void onReceiveAd(AdView arg0) {
		loaded();
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
		if (null != adView) {
			adView.removeAllViews();
			adView = null;
		}
	}

}
