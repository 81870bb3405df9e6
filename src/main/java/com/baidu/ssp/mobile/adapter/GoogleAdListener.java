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

  GoogleAdListener(AdAdapterCallback paramAdAdapterCallback)
  {
    this.adapter = paramAdAdapterCallback;
  }

  @Override
  public void onAdClosed()
  {
  }

  @Override
  public void onAdFailedToLoad(int paramInt)
  {
    // The integer code is used as an index into the ErrorCode enum's declaration order. A code
    // outside 0..length-1 gives an empty reason instead of throwing.
    AdRequest.ErrorCode[] arrayOfErrorCode = AdRequest.ErrorCode.values();
    String str = "";
    if ((paramInt >= 0) && (paramInt < arrayOfErrorCode.length))
      str = arrayOfErrorCode[paramInt].name();
    this.adapter.failed(str);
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
