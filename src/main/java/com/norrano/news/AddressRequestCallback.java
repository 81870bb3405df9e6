/*
 * Handles the reply to an address lookup for AddressActivity. The loading progress is dismissed
 * first in every outcome. If error is "0" and a name is present, the name, phone and address
 * fields are filled from the JSON and the activity saves them locally. Any other error code clears
 * all three fields. A network failure shows a toast.
 */
package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONObject;

class AddressRequestCallback extends RequestCallBack<String> {
	final AddressActivity activity;

	AddressRequestCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ToastUtils.makeText("没有可用的网络");
		activity.dismissLoadProgress();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg) {
		activity.dismissLoadProgress();
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(arg.result);
			if (jsonobject.getString("error").equals("0")) {
				// An empty or absent name means nothing is saved yet, so the fields are left as
				// they are and saveAddressLocally is not called.
				if (!jsonobject.optString("name", "").equals("")) {
					activity.nameEdit.setText(jsonobject.optString("name", ""));
					activity.phoneEdit.setText(jsonobject.optString("tel", ""));
					activity.addressEdit.setText(jsonobject.optString("address", ""));
					activity.saveAddressLocally();
				}

			} else {
				activity.nameEdit.setText("");
				activity.phoneEdit.setText("");
				activity.addressEdit.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
