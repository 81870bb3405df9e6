/*
 * Adapts a banner network configured through static manager settings. handle sets the refresh
 * interval, application id and debug mode, then builds a banner view for the secondary key and
 * posts it to the layout's handler. Received, clicked and failed events reach the base class, with
 * the request code's enum name as the failure text; the other callbacks are ignored. The
 * constructor keeps the layout's status object for the location check, and gender maps the debug
 * setting onto a type from another network's SDK.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import cn.smartmad.ads.android.SMAdBannerListener;
import cn.smartmad.ads.android.SMAdBannerView;
import cn.smartmad.ads.android.SMAdManager;
import cn.smartmad.ads.android.SMRequestEventCode;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.DebugConfig.Gender;
import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;
import com.inmobi.commons.GenderType;

public final class SmartMadAdapter extends BaseAdapter2 implements
		SMAdBannerListener {
	private AdStatus settings = null;

	public SmartMadAdapter(AdBaiduLayout view, Ration ration) {
		super(view, ration);
		settings = view.status;
	}

	public GenderType getGender() {
		Gender g = DebugConfig.getGender();
		if (Gender.MALE == g)
			return GenderType.MALE;
		else if (Gender.FEMALE == g)
			return GenderType.FEMALE;
		else
			return GenderType.UNKNOWN;
	}

	public boolean isLocationInquiryAllowed() {
		return settings.state == 1 ? true : false;
	}

	@Override
	public void onAppResumeFromAd(SMAdBannerView view) {

	}

	@Override
	public void onAppSuspendForAd(SMAdBannerView view) {

	}

	@Override
	public void onAttachedToScreen(SMAdBannerView view, SMRequestEventCode code) {

	}

	@Override
	public void onClickedAd() {
		clicked();
	}

	@Override
	public void onClosedAdExpand(SMAdBannerView view) {
	}

	@Override
	public void onDetachedFromScreen(SMAdBannerView view) {
	}

	@Override
	public void onExpandedAd(SMAdBannerView view) {

	}

	@Override
	public void onFailedToReceiveAd(SMAdBannerView view, SMRequestEventCode code) {
		failed(code.name());
	}

	@Override
	public void onLeaveApplication(SMAdBannerView view) {

	}

	@Override
	public void onReceivedAd(SMAdBannerView view) {
		loaded();
	}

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
		// These settings are static calls on the manager, not per-view settings, and they are
		// applied before the banner view is constructed.
		SMAdManager.setAdRefreshInterval(1);
		SMAdManager.setApplicationId(activity, ration.key);
		SMAdManager.setDebugMode(DebugConfig.isDebug());
		SMAdBannerView banner = new SMAdBannerView(activity, ration.secondaryKey, 0);
		banner.setSMAdBannerListener(this);

		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, banner));
	}

}
