/*
 * Plain holder for ad settings, with no validation. It has two strings named as a minimum and
 * maximum of an Android support range, a list of channel strings, and an on/off switch.
 */
package com.norrano.news.bean;

import java.util.List;

public class AdConfig {
	private String config_support_range_android_min;
	private String config_support_range_android_max;
	/**
	 * Stays null when unset; unlike the lists in other beans, no empty default is created.
	 */
	private List<String> include_channels;
	/**  广告开关  */
	private  boolean switch_btn;
	/**
	 * The range bounds are kept as strings; nothing here parses or compares them.
	 */
	public String getConfig_support_range_android_min() {
		return config_support_range_android_min;
	}
	public void setConfig_support_range_android_min(
			String config_support_range_android_min) {
		this.config_support_range_android_min = config_support_range_android_min;
	}
	public String getConfig_support_range_android_max() {
		return config_support_range_android_max;
	}
	public void setConfig_support_range_android_max(
			String config_support_range_android_max) {
		this.config_support_range_android_max = config_support_range_android_max;
	}
	
	public List<String> getInclude_channels() {
		return include_channels;
	}
	public void setInclude_channels(List<String> include_channels) {
		this.include_channels = include_channels;
	}
	public boolean isSwitch_btn() {
		return switch_btn;
	}
	public void setSwitch_btn(boolean switch_btn) {
		this.switch_btn = switch_btn;
	}
	
	

}
