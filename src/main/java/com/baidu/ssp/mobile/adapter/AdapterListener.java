/*
 * Relays O2OAdListener callbacks to a BailingAdapter, mapping success, failure and click onto its
 * loaded, failed and clicked reports; close is ignored.
 */
package com.baidu.ssp.mobile.adapter;

import com.otomod.ad.listener.O2OAdListener;

class AdapterListener
  implements O2OAdListener
{
  final BailingAdapter adapter;

  AdapterListener(BailingAdapter bailingAdapter)
  {
    this.adapter = bailingAdapter;
  }

  public void onAdFailed()
  {
    // The callback carries no reason, so an empty message is reported.
    this.adapter.failed("");
  }

  public void onAdSuccess()
  {
    this.adapter.loaded();
  }

  public void onClick()
  {
    this.adapter.clicked();
  }

  public void onClose()
  {
  }
}
