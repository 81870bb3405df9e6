/*
 * Adapts a banner network whose SDK is initialized with the app key before a banner is built.
 * handle does that, creates the banner, starts its load and posts it to the layout's handler. The
 * constructor keeps the layout's status object for the location check, and gender comes from the
 * debug configuration. Banner interaction, request success and request failure reach the base
 * class; screen and leave events are ignored.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.DebugConfig;
import com.baidu.ssp.mobile.DebugConfig.Gender;
import com.baidu.ssp.mobile.model.AdStatus;
import com.baidu.ssp.mobile.model.Ration;
import com.inmobi.commons.GenderType;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

public final class InMobiAdapter extends BaseAdapter2 implements
		IMBannerListener {
	private AdStatus settings = null;

	public InMobiAdapter(AdBaiduLayout view, Ration ration) {
		super(view, ration);
		settings = view.status;
	}

	/**
	 * Maps the debug gender onto the SDK's type. Any other value, including null, becomes UNKNOWN.
	 */
	public GenderType getGender() {
		Gender g = DebugConfig.getGender();
		if (Gender.MALE == g)
			return GenderType.MALE;
		else if (Gender.FEMALE == g)
			return GenderType.FEMALE;
		else
			return GenderType.UNKNOWN;
	}

	/**
	 * Reads the shared status object at call time, so later changes to its state are seen.
	 */
	public boolean isLocationInquiryAllowed() {
		return settings.state == 1 ? true : false;
	}
	
	@Override
	public void onBannerInteraction(IMBanner banner,
			Map<String, String> values) {
		clicked();
	}

	@Override
	public void onBannerRequestFailed(IMBanner banner, IMErrorCode code) {
		failed(code.name());
	}

	@Override
	public void onBannerRequestSucceeded(IMBanner banner) {
		loaded();
	}

	@Override
	public void onDismissBannerScreen(IMBanner banner) {
	}

	@Override
	public void onLeaveApplication(IMBanner banner) {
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
		InMobi.initialize(activity, ration.key);

		IMBanner banner = new IMBanner(activity, ration.key, 15);
		banner.setIMBannerListener(this);

		// Send a request to load your ads
		banner.loadBanner();
		view.handler.post(new AdBaiduLayout.AddViewRunnable(view, banner));
	}

	@Override
	public void onShowBannerScreen(IMBanner arg0) {

	}

}
