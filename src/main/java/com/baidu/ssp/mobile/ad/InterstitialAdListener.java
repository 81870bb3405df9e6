/*
 * Supplies InterstitialAd's default listener: it keeps the ad it was made for, and every callback
 * stays empty until setAdListener replaces it.
 */
package com.baidu.ssp.mobile.ad;

class InterstitialAdListener implements AdListener2{

	final InterstitialAd ad;
	
	InterstitialAdListener(InterstitialAd ad){
		this.ad = ad;		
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
