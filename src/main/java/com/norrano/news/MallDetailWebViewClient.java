/*
 * When the detail page finishes loading, sends message 0 to the activity's handler, the case in
 * which MallDetailHandler sizes the detail pager.
 */
package com.norrano.news;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MallDetailWebViewClient extends WebViewClient {
    final MallDetailActivity activity;

    MallDetailWebViewClient(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.handler.sendEmptyMessage(0);
    }
}
