/*
 * Holds app configuration parsed as a JsonResult: an upgrade flag kept as a string, a boolean
 * control, a start image string and an App for tuiapp.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.norrano.news.base.JsonResult;

public class APPConfig extends JsonResult {
	private String isUpgrade;
	private boolean apphutui_control;
	private String app_start_img;
	private App tuiapp;
	public boolean getIsUpgrade() {
		// Returns true only when isUpgrade is exactly "1"; null, "0" and every other string give
		// false, since TextUtils.equals accepts null.
		return TextUtils.equals(isUpgrade, "1");
	}
	public void setIsUpgrade(String isUpgrade) {
		this.isUpgrade = isUpgrade;
	}
	public String getApp_start_img() {
		return app_start_img;
	}
	public void setApp_start_img(String app_start_img) {
		this.app_start_img = app_start_img;
	}
	public boolean isApphutui_control() {
		return apphutui_control;
	}
	public void setApphutui_control(boolean apphutui_control) {
		this.apphutui_control = apphutui_control;
	}
	public App getTuiapp() {
		return tuiapp;
	}
	public void setTuiapp(App tuiapp) {
		this.tuiapp = tuiapp;
	}
	
}
