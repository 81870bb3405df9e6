/*
 * Finishes the phone-number verification request made from PhoneAttestation, with a progress
 * indicator shown for the whole request. A reply with error "0" shows an upgrade or task-reward
 * dialog and saves the phone number. It then updates the app-wide UserInfo with the new score,
 * gold, level and rank and writes it to the "useInfo" preferences. A reply with another error
 * shows its data text, and an unparsable reply shows a no-network toast.
 */
package com.norrano.news;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

class PhoneAttestationCallback extends RequestCallBack<String> {
    final PhoneAttestation attestation;

    PhoneAttestationCallback(final PhoneAttestation attestation) {
        this.attestation = attestation;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
        this.attestation.hideProgress();
        ToastUtils.showText(this.attestation.getResources().getString(R.string.phoneattestation_ycnetwork));
    }

    @Override
    public void onStart() {
        this.attestation.showProgress();
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.attestation.hideProgress();
        CommentResult share_result;
        try {
            share_result = JSONObject.parseObject((String)responseInfo.result, CommentResult.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            share_result = null;
        }
        if (share_result != null && share_result.getError().equals("0")) {
            // An is_upgrade value of "1" shows the level-up dialog in place of the reward dialog,
            // so only one of the two appears.
            if (share_result.getIs_upgrade().equals("1")) {
                AppViewUtils.showUpgrade(this.attestation, share_result.getLevel());
            }
            else {
                AppViewUtils.showTaskDialog(this.attestation, share_result.getScore(), share_result.getGold(), "认证手机号");
            }
            this.attestation.savePhoneNumber();
            final UserInfo userInfo = AppApplication.getApp().getUserInfo();
            // Marks the mobile task as done in memory; the next lines copy the server's running
            // totals (score_count, gold_count), not the amounts just earned.
            userInfo.getMyTask().setMobile_stat(1);
            userInfo.setIntegral(share_result.getScore_count());
            userInfo.setGold(share_result.getGold_count());
            userInfo.setLevel(share_result.getLevel());
            userInfo.setMilitaryRank(share_result.getMilitaryRank());
            // Writing to preferences makes the updated values outlast the process.
            PreferenceUtils.saveUserInfo(this.attestation.getSharedPreferences("useInfo", Context.MODE_PRIVATE), userInfo, null, false);
            return;
        }
        if (share_result != null) {
            ToastUtils.makeText(share_result.getData());
            return;
        }
        ToastUtils.showText(this.attestation.getResources().getString(R.string.newsfragment_nonetwork));
    }
}
