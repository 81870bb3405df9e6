/*
 * Hides ArticleFragment's gray overlay when its popup window is dismissed, for any reason the
 * popup closes.
 */
package com.norrano.news.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ArticleFragment fragment;

    PopupDismissListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.grayLayout.setVisibility(View.GONE);
    }
}
