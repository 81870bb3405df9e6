/*
 * Handles the reply to a follow or unfollow action on another user's page in
 * OtherHomePageActivity. When the error code is 0, it flips the activity's followStatus and
 * redraws the follow button in the view it was built with. If the viewer's own user id is known,
 * it also adjusts fansCount and the fans list, so the viewer's entry appears or disappears without
 * a reload. An empty body, a nonzero error or a JSON error shows a refresh-error toast, and the
 * progress indicator is hidden on every path.
 */
package com.norrano.news;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.adapter.FollowerAdapter;
import com.norrano.news.utils.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class OtherHomePageFollowCallback extends RequestCallBack<String> {
    final View view;
    final OtherHomePageActivity activity;

    OtherHomePageFollowCallback(final OtherHomePageActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        ToastUtils.showText(this.activity.getString(R.string.refresh_error));
        this.activity.setProgressVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        final String s = responseInfo.result;
        // Success flag: it stays 1 only when the reply was handled, and every path that sets it to
        // 0 ends in the error toast at the bottom.
        int n = 1;
        if (!TextUtils.isEmpty(s)) {
            try {
                // optInt returns 0 when the "error" key is absent, so a JSON object without that
                // key counts as success.
                final int error = new JSONObject(s).optInt("error");
                if (error == 0) {
                    // states 1 and 3 mean followed, 0 and 2 not followed
                    switch (this.activity.followStatus) {
                        case 0:
                            this.activity.followStatus = 1;
                            break;
                        case 1:
                            this.activity.followStatus = 0;
                            break;
                        case 2:
                            this.activity.followStatus = 3;
                            break;
                        case 3:
                            this.activity.followStatus = 2;
                            break;
                        // Values outside 0 to 3 are left unchanged, so the button is redrawn with
                        // the same status and the fan update below matches no case.
                        default:
                            break;
                    }
                    this.activity.updateFollowButton(this.view, this.activity.followStatus);
                    // Without the viewer's own id there is no entry to add or remove, so the fans
                    // count and list are left unchanged.
                    if (!TextUtils.isEmpty(this.activity.myUserId)) {
                        switch (this.activity.followStatus) {
                            case 0:
                            case 2:
                                // Example: an unfollow that drops the status from 1 to 0 turns a
                                // fansCount of 12 into 11 and refreshes the tab labels.
                                this.activity.fansCount--;
                                this.activity.updateTabTexts();
                                if (this.activity.fansView.getData() != null) {
                                    // Removes every entry of relation 4, which is the relation this
                                    // class gives the entry it inserts on follow.
                                    final Iterator<FollowerAdapter.FollowerInfo> iterator = this.activity.fansView.getData().iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().relation == 4) {
                                            iterator.remove();
                                        }
                                    }
                                    // Removal goes through the iterator so that the list can be
                                    // changed while it is being walked without a
                                    // ConcurrentModificationException.
                                    this.activity.fansView.notifyDataSetChanged();
                                }
                                break;
                            case 1:
                            case 3:
                                this.activity.fansCount++;
                                this.activity.updateTabTexts();
                                // Builds the viewer's own entry, marked with relation 4 so a later
                                // unfollow can find and remove it.
                                final FollowerAdapter.FollowerInfo followerInfo = new FollowerAdapter.FollowerInfo();
                                followerInfo.userId = this.activity.myUserId;
                                followerInfo.nickname = this.activity.myNickName;
                                followerInfo.avatarUrl = this.activity.myUserImg;
                                // The viewer's own entry shows an empty follower count.
                                followerInfo.followerCount = "";
                                followerInfo.relation = 4;
                                if (this.activity.fansView.getData() != null) {
                                    // Inserted at index 0 so the viewer appears at the top of the
                                    // fans list.
                                    this.activity.fansView.getData().add(0, followerInfo);
                                    this.activity.fansView.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Loading is cleared here on success. On an error code or a parse failure it is
                    // cleared together with the toast.
                    this.activity.setProgressVisible(false);
                }
                else {
                    n = 0;
                }
            }
            catch (JSONException ex) {
                n = 0;
                // The exception is logged under the activity's tag, and the toast below still
                // reports the failure to the user.
                Log.e("OtherHomePageActivity", "", (Throwable)ex);
            }
        }
        else {
            n = 0;
        }
        if (n == 0) {
            ToastUtils.showText(this.activity.getString(R.string.refresh_error));
            this.activity.setProgressVisible(false);
        }
    }
}
