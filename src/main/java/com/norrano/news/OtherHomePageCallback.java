/*
 * Loads home page user data for OtherHomePageActivity. The refresh flag decides whether the
 * progress view is shown and hidden. The error view is hidden at start and shown on network
 * failure or when parseUserInfo rejects the reply. After a successful parse, the header and tab
 * texts are refreshed, the comments view gets the nickname and icon, and the pager returns to tab
 * 0.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OtherHomePageCallback extends RequestCallBack<String> {
    final boolean refresh;
    final OtherHomePageActivity activity;

    OtherHomePageCallback(OtherHomePageActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.refresh) {
            this.activity.setProgressVisible(true);
        }
        this.activity.setErrorVisible(false);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (this.refresh) {
            this.activity.setProgressVisible(false);
        }
        this.activity.setErrorVisible(true);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (this.refresh) {
            this.activity.setProgressVisible(false);
        }
        if (this.activity.parseUserInfo(responseInfo.result)) {
            this.activity.refreshHeader();
            this.activity.updateTabTexts();
            this.activity.commentsView.setNickName(this.activity.nickName);
            this.activity.commentsView.setHeadIconUrl(this.activity.headIconUrl);
            this.activity.viewPager.setCurrentItem(0);
            this.activity.updateTabColors(0);
            // Each of the three lists is checked on its own: a null list shows that view's error
            // page, while the others still get their data.
            if (this.activity.commentList != null) {
                this.activity.commentsView.setData(this.activity.commentList);
            } else {
                this.activity.commentsView.showErrorPage(true);
            }
            if (this.activity.followList != null) {
                this.activity.followersView.setData(this.activity.followList);
            } else {
                this.activity.followersView.showErrorPage(true);
            }
            if (this.activity.fansList != null) {
                this.activity.fansView.setData(this.activity.fansList);
                // Both branches return, so the shared error view below appears only when parsing
                // fails.
                return;
            } else {
                this.activity.fansView.showErrorPage(true);
                return;
            }
        }
        this.activity.setErrorVisible(true);
    }
}
