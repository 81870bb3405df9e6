/*
 * Holds the error code, message and data string of a server reply; parseJsonObject builds one from
 * raw JSON text, and noError reports success when error equals "0".
 */
package com.norrano.news.base;

import android.text.TextUtils;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析结果集
 * 
 */
public class JsonResult {
	/** 是否请求成功 */
	protected String error = "1";
	/** 返回的描述消息 */
	protected String message;
	/** 返回的具体数据 */
	private String data;

	/**
	 * 返回是否请求成功 请求成功则为true
	 * 
	 * @return
	 */
	public boolean noError() {
		// Only the exact string "0" counts as success; the default "1" and any other code count as
		// failure.
		return "0".equals(error);
	}

	public String getError() {
		// A null or empty error is reported as "1".
		return TextUtils.isEmpty(error) ? "1" : error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * 转换为JsonResult对象返回，包含了error、message和data信息
	 * 
	 * @param jsonString
	 * @return JsonResult
	 */
	public static JsonResult parseJsonObject(String jsonString) {
		JsonResult result = new JsonResult();
		// Null or empty input returns the default result: error "1", with message and data null.
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				final JSONObject json = new JSONObject(jsonString);
				// Missing keys fall back to "1" for error and empty strings for message and data.
				result.setError(json.optString("error", "1"));
				result.setMessage(json.optString("message", ""));
				result.setData(json.optString("data", ""));
			} catch (JSONException e) {
				result.setError("1");
				result.setMessage(AppApplication.getApp().getString(
						R.string.dataerror));
				e.printStackTrace();
			} catch (Exception e) {
				result.setError("1");
				result.setMessage(AppApplication.getApp().getString(
						R.string.dataerror));
				e.printStackTrace();
			}
		}
		return result;
	}

}
