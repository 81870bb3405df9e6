/*
 * Forwards the ads listener's events to an AdAdapterCallback. Loads, failures and opens become
 * loaded, failed and clicked reports, leaving the app is only logged, and close is ignored.
 */
package com.baidu.ssp.mobile.adapter;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

class GoogleAdListener extends AdListener
{
  final AdAdapterCallback adapter;

  GoogleAdListener(AdAdapterCallback callback)
  {
    this.adapter = callback;
  }

  @Override
  public void onAdClosed()
  {
  }

  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    // The integer code is mapped to the ErrorCode enum constant with the same meaning. An
    // unknown code gives an empty reason instead of throwing.
    String reason = "";
    switch (errorCode)
    {
    case com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR:
      reason = AdRequest.ErrorCode.INTERNAL_ERROR.name();
      break;
    case com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST:
      reason = AdRequest.ErrorCode.INVALID_REQUEST.name();
      break;
    case com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR:
      reason = AdRequest.ErrorCode.NETWORK_ERROR.name();
      break;
    case com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL:
      reason = AdRequest.ErrorCode.NO_FILL.name();
      break;
    }
    this.adapter.failed(reason);
  }

  @Override
  public void onAdLeftApplication()
  {
    this.adapter.log("onAdLeftApplication");
  }

  @Override
  public void onAdLoaded()
  {
    this.adapter.loaded();
  }

  @Override
  public void onAdOpened()
  {
    this.adapter.log("onAdOpened");
    // Opening the ad is the only event here that counts as a click.
    this.adapter.clicked();
  }
}
