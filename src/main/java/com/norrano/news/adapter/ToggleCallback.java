/*
 * Handles the server reply to a follow or unfollow request for one FollowerInfo row, flipping its
 * relation code on success and refreshing that row's buttons. Every completion closes the owner's
 * loading indicator, and any outcome other than a confirmed toggle shows the refresh error toast.
 */
package com.norrano.news.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ToggleCallback extends RequestCallBack<String> {


        /**
         * The adapter whose loading state and buttons are updated, the row's data, and the row
         * view passed back to updateFollowButtons.
         */
        final FollowerAdapter owner;
        final  FollowerAdapter.FollowerInfo item;
        final View view;


        ToggleCallback(FollowerAdapter owner,FollowerAdapter.FollowerInfo item,View v) {
            this.owner = owner;
            this.item = item;
            this.view = v;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(HttpException e, String s) {
            // On failure the relation is left unchanged and the loading dialog is closed,
            // matching the success path.
            ToastUtils.showText(owner.context.getString(R.string.refresh_error));
            owner.toggleLoading(false);
        }

        @Override
        public void onSuccess(ResponseInfo<String> objectResponseInfo) {
            boolean isToggled = false;
            if (!TextUtils.isEmpty(objectResponseInfo.result)) {
                try {
                    JSONObject jsonObject = new JSONObject(objectResponseInfo.result);
                    // optInt yields 0 when the error key is missing, so a JSON object without it
                    // also counts as success.
                    int toggled = jsonObject.optInt("error");
                    if (toggled == 0) {
                        isToggled = true;
                        // newItem is the same object as item, so the relation change lands on the
                        // row's own data.
                        FollowerAdapter.FollowerInfo newItem = item;
                        // 切换关注状态：0 <-> 1，2 <-> 3
                        switch (newItem.relation) {
                            case 0:
                                newItem.relation = 1;
                                break;
                            case 1:
                                newItem.relation = 0;
                                break;
                            case 2:
                                newItem.relation = 3;
                                break;
                            case 3:
                                newItem.relation = 2;
                                break;
                        }
                        // Runs even when the relation was outside 0 to 3 and so left unchanged;
                        // isToggled is already true in that case.
                        owner.updateFollowButtons(view,item.relation);
                    }
                } catch (JSONException e) {

                }
            }
            // Runs after both success and failure, so the loading dialog closes whatever the
            // response.
            owner.toggleLoading(false);
            // Covers an empty body, unparsable JSON and a nonzero error code.
            if(!isToggled){
                ToastUtils.showText(owner.context.getString(R.string.refresh_error));
            }
        }
    }
