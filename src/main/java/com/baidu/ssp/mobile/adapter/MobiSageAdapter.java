/*
 * Serves banners from a network whose manager is a shared singleton. handle initializes the
 * manager with the primary key, builds a banner for the secondary key, sets its refresh interval
 * to 0, and posts the banner's inner view to the layout's handler. Clicks, errors and shows map to
 * clicked, failed and loaded; popup and hide events are ignored. willDestroy tears down the
 * banner's view.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;
import com.mobisage.android.MobiSageAdBanner;
import com.mobisage.android.MobiSageAdBannerListener;
import com.mobisage.android.MobiSageManager;

public class MobiSageAdapter extends BaseAdapter2 implements
		MobiSageAdBannerListener {

	public MobiSageAdapter(AdBaiduLayout adBaiduLayout, Ration ration) {
		super(adBaiduLayout, ration);
	}

	protected void log(String message) {
		AdLog.log("AdSageAdapter " + message);

	}

	private MobiSageAdBanner banner;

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
		MobiSageManager.getInstance().initMobiSageManager(activity,
				ration.key);
		// The primary key configures the shared manager and the secondary key the individual
		// banner, so the ration is expected to carry both.
		banner = new MobiSageAdBanner(activity, ration.secondaryKey);
		banner.setAdRefreshInterval(0); 
		banner.setMobiSageAdBannerListener(this);
		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, banner.getAdView()));
	}

	@Override
	public void onMobiSageBannerClick(MobiSageAdBanner arg0) {
		clicked();
	}

	@Override
	public void onMobiSageBannerError(MobiSageAdBanner arg0, String arg1) {
		failed(arg1);
	}

	@Override
	public void onMobiSageBannerHideWindow(MobiSageAdBanner arg0) {
	}

	@Override
	public void onMobiSageBannerPopupWindow(MobiSageAdBanner arg0) {
	}

	@Override
	public void onMobiSageBannerShow(MobiSageAdBanner arg0) {
		loaded();
	}

	@Override
	public void willDestroy() {
		log("AdView will get destroyed");
		if (null != banner) {
			banner.destroyAdView();
		}
	}

}
