/*
 * Serves as BannerAd's default listener; each callback does nothing, so onAdFailed from displayAd
 * has no effect until replaced.
 */
package com.baidu.ssp.mobile.ad;

class BannerAdListener implements AdListener2{

	final BannerAd ad;
	
	BannerAdListener(BannerAd bannerAd){
		ad = bannerAd;
	}
	
	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onAdPresent() {
		
	}



	@Override
	public void onAdClick() {
		
	}



	@Override
	public void onAdFailed() {
		
	}

	@Override
	public void onAdClosed() {
		
	}

}
