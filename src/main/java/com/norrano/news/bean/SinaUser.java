/*
 * Builds a Sina Weibo user record from its JSON. The string overload wraps the JSONObject
 * overload, and any missing key is stored as an empty string rather than null.
 */
package com.norrano.news.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆成功获取到新浪微博用户详情信息
 * 
 */
public class SinaUser {

	public String id;
	public String idstr;
	public String screen_name;
	public String profile_image_url;
	public String avatar_large;
	public String avatar_hd;

	/**
	 * Invalid JSON text yields null: the JSONException is printed, not thrown, so callers must
	 * null-check the result.
	 */
	public static SinaUser parse(String json) {
		SinaUser sinaUser = null;
		try {
			sinaUser = parse(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sinaUser;
	}

	/**
	 * 解析用户信息
	 */
	public static SinaUser parse(JSONObject obj) {
		if (obj == null)
			return null;
		SinaUser sinaUser = new SinaUser();
		// optString's "" default turns absent keys into empty strings, and a numeric id value
		// comes back in string form.
		sinaUser.id = obj.optString("id", "");
		sinaUser.idstr = obj.optString("idstr", "");
		sinaUser.screen_name = obj.optString("screen_name", "");
		sinaUser.profile_image_url = obj.optString("profile_image_url", "");
		sinaUser.avatar_large = obj.optString("avatar_large", "");
		sinaUser.avatar_hd = obj.optString("avatar_hd", "");
		return sinaUser;
	}

	public String getIdstr() {
		return idstr;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
