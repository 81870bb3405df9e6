/*
 * Connects an AdLoader-based ad network to the layout's adapter flow. handle builds an AdLoader
 * for the current activity, registers this adapter as its listener and posts it to the layout's
 * handler for display. The loader's callbacks then become the base class's loaded, failed and
 * clicked reports, while close and present are ignored.
 */
package com.baidu.ssp.mobile.adapter;

import android.app.Activity;

import com.baidu.ssp.mobile.AdBaiduLayout;
import com.baidu.ssp.mobile.loader.AdLoader;
import com.baidu.ssp.mobile.loader.ZhitouAdListener;
import com.baidu.ssp.mobile.model.Ration;
import com.baidu.ssp.mobile.util.AdLog;

public class ZhitouAdapter extends BaseAdapter2 implements ZhitouAdListener
{
  /**
   * A new loader is created on every handle call, and this adapter is always its listener.
   */
  private AdLoader adView;

  public ZhitouAdapter(AdBaiduLayout adLayout, Ration adRation)
  {
    super(adLayout, adRation);
  }

  protected void log(String message)
  {
    AdLog.log("ZhitouAdapter " + message);
  }

  @Override
  public void handle()
  {
    // Returns with no ad and no failure report when the layout or its activity is no longer
    // available.
    AdBaiduLayout adLayout = this.adLayoutReference.get();
    if (adLayout == null)
      return;
    Activity activity = adLayout.activityReference.get();
    if (activity == null)
      return;
    // Appending "" turns the ration key into the string the loader takes as its third argument.
    this.adView = new AdLoader(activity, adLayout.adConfig.appId, this.ration.key + "");
    this.adView.setAdListener(this);
    // The display step runs later through the layout's handler rather than inline in handle.
    adLayout.handler.post(new AdBaiduLayout.DisplayAdRunnable(adLayout, this.adView));
  }

  @Override
  public void onClickAd()
  {
    clicked();
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public void onFailedReceiveAd(String reason)
  {
    failed(reason);
  }

  public void onPresent()
  {
  }

  @Override
  public void onReceiveAd()
  {
    loaded();
  }

  @Override
  public void willDestroy()
  {
    log("AdView will get destroyed");
  }
}
