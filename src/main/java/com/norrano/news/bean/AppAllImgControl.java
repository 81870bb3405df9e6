/*
 * Holds startup configuration. It has three image strings, a launch-bottom control flag that
 * defaults to true, a social text string, the first-level menu list with its channels, an
 * AdConfig, a push control flag and an ad id. error defaults to "1". None of the getters fill in
 * defaults, so any object or list field stays null when its data is absent.
 */
package com.norrano.news.bean;

import java.util.List;

public class AppAllImgControl {
	private String lunchHeadImg;//启动广告图
	private String SignHeadImg;//签到顶部图片
	private String SignAdajutantImg;//小广告图
	/**启动底部广告控制*/
	private boolean lunchBottomControl=true;
    /**
     * Defaults to "1" when no value is set.
     */
    private String error="1";
	private String weixinStr;//关注微信
	/**一级菜单，及其二级频道列表*/
	private List<FirstPublishBean> firstChannelList;
	private AdConfig adConfig;
	/**  推送控制: true:可推送。false：不可推送  */
	private boolean apphutui_control;
	/**轮播广告id*/
	private String ad_id;
	
	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
	public String getLunchHeadImg() {
		return lunchHeadImg;
	}
	public void setLunchHeadImg(String lunchHeadImg) {
		this.lunchHeadImg = lunchHeadImg;
	}

	public String getSignHeadImg() {
		return SignHeadImg;
	}

	/**
	 * The capitalised fields SignHeadImg and SignAdajutantImg are assigned directly, because the
	 * parameter names differ from them only in case.
	 */
	public void setSignHeadImg(String signHeadImg) {
		SignHeadImg = signHeadImg;
	}

	public String getSignAdajutantImg() {
		return SignAdajutantImg;
	}

	public void setSignAdajutantImg(String signAdajutantImg) {
		SignAdajutantImg = signAdajutantImg;
	}

	public boolean isLunchBottomControl() {
		return lunchBottomControl;
	}

	public void setLunchBottomControl(boolean lunchBottomControl) {
		this.lunchBottomControl = lunchBottomControl;
	}

	public String getWeixinStr() {
		return weixinStr;
	}

	public void setWeixinStr(String weixinStr) {
		this.weixinStr = weixinStr;
	}

	/**
	 * May return null; no empty list is created here.
	 */
	public List<FirstPublishBean> getFirstChannelList() {
		return firstChannelList;
	}

	public void setFirstChannelList(List<FirstPublishBean> firstChannelList) {
		this.firstChannelList = firstChannelList;
	}

	/**
	 * Returns null when no ad settings were set.
	 */
	public AdConfig getAdConfig() {
		return adConfig;
	}

	public void setAdConfig(AdConfig adConfig) {
		this.adConfig = adConfig;
	}

	public boolean isApphutui_control() {
		return apphutui_control;
	}

	public void setApphutui_control(boolean apphutui_control) {
		this.apphutui_control = apphutui_control;
	}

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	
	
	
}
