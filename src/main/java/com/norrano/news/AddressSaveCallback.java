/*
 * Handles the server reply to an address save request for AddressActivity. A network failure or a
 * non-"0" error code shows a toast, while "0" saves the address locally and returns to the
 * previous screen. The save progress is dismissed on both paths.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONObject;

class AddressSaveCallback extends RequestCallBack<String> {
    final AddressActivity activity;

    AddressSaveCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Every transport failure gets the same no-network toast; error and msg are not inspected.
        ToastUtils.makeText("没有可用的网络");
        this.activity.dismissSaveProgress();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.dismissSaveProgress();
        try {
            JSONObject resp = new JSONObject(responseInfo.result);
            // Non-JSON text or a reply without "error" throws here; the exception is only logged
            // and no toast appears.
            String errorCode = resp.getString("error");
            if (errorCode.equals("0")) {
                ToastUtils.makeText("保存成功");
                // The address is also saved locally before leaving, so the previous screen sees it.
                this.activity.saveAddressLocally();
                this.activity.onBackPressed();
            } else {
                ToastUtils.makeText("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
