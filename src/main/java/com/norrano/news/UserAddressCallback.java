package com.norrano.news;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class UserAddressCallback extends RequestCallBack<String>{
	
	final UserInfoActivity activity;
	
	UserAddressCallback(UserInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.loadSavedAddress();
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(arg0.result);
			String error = jsonObject.getString("error");
			if (error.equals("0")) {
				activity.receiverName = jsonObject.getString("name");
				if (activity.receiverName != null
						&& !activity.receiverName.equals("")) {
					activity.receiverAddress = jsonObject.getString("address");
					activity.receiverPhone = jsonObject.getString("tel");
					activity.addressText.setText(activity.receiverAddress);
					activity.saveAddress(activity.receiverName,
							activity.receiverPhone, activity.receiverAddress);

				} else {
					activity.loadSavedAddress();
				}

			} else {
				activity.loadSavedAddress();
			}
		} catch (Exception e) {

			activity.loadSavedAddress();
		}
		
	}

}
