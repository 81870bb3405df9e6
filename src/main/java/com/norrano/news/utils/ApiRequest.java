/*
 * Collects request parameters and turns them into an xUtils RequestParams body. String, int and
 * long values go into a name-value map, while files go straight into the RequestParams.
 * getRequestParams sends the map as plain fields while the preference under Decryptor.prefKey is
 * empty. Once that preference holds a value, it sends one encrypted field plus a device id
 * instead. Call cleanParames before reusing an instance, because values accumulate across calls.
 */
package com.norrano.news.utils;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
	private Map<String, String> nameValues = new HashMap<String, String>();
	private RequestParams requestParams = new RequestParams();

	public Map<String, String> getNameValues() {
		return nameValues;
	}

	public void setNameValues(Map<String, String> nameValues) {
		this.nameValues = nameValues;
	}

	public void addBodyParameter(String name, String value) {
		nameValues.put(name, value);
	}

	public void addPublicParameter(String controller, String action) {
		nameValues.put("controller", controller);
		nameValues.put("action", action);
	}

	public void addBodyParameter(String key, int value) {
		nameValues.put(key, value + "");
	}

	public void addBodyParameter(String key, long value) {
		nameValues.put(key, value + "");
	}
	
	public void addBodyParameter(String key,File file){
		requestParams.addBodyParameter(key, file);
	}

	/**
	 * Both branches add to the same RequestParams object, so files added earlier are sent in
	 * either case.
	 */
	public RequestParams getRequestParams() {
		if (TextUtils.isEmpty(PreferenceUtils.getSharePf(Decryptor.prefKey, ""))) {
			requestParams = getNoAESParames();
		} else {
			requestParams.addBodyParameter("enc_request", encryptParams());
			requestParams.addBodyParameter("device_uuid", AppUtils2.getIdentification());
		}
		return requestParams;
	}

	public RequestParams getNoAESParames() {
		if (nameValues.size() != 0) {
			for (Map.Entry<String, String> entry : nameValues.entrySet()) {
				requestParams.addBodyParameter(entry.getKey(), entry.getValue());
			}
		}

		return requestParams;
	}

	/**
	 * For a map holding controller=news and action=list this builds controller=news&action=list&
	 * before encrypting, with the trailing ampersand kept and the order following HashMap
	 * iteration. An empty map or a failed encryption gives an empty string.
	 */
	private String encryptParams() {
		String encryptParam = "";
		if (nameValues.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> entry : nameValues.entrySet()) {
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			}
			try {
				encryptParam = new Decryptor().encrypt(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return encryptParam;
	}
	public void cleanParames(){
		if(nameValues.size() != 0){
			nameValues.clear();
		}
		requestParams = new RequestParams();
	}
}
