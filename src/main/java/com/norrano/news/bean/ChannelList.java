/*
 * Holds a channel list and a control flag. parseJsonObject builds one from a JSON string with
 * fastjson.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChannelList {
	
	private boolean control;
	private List<ChannelItem> list;
	public List<ChannelItem> getList() {
		// The list is created on first access, so getList never returns null.
		if(null == list){
			list = new ArrayList<ChannelItem>();
		}
		return list;
	}
	public void setList(List<ChannelItem> list) {
		this.list = list;
	}
	public boolean isControl() {
		return control;
	}
	public void setControl(boolean control) {
		this.control = control;
	}
	/**
	 * 解析频道列表json字符串为对象
	 * @param json
	 * @return
	 */
	public static ChannelList parseJsonObject(String json) {
		ChannelList result = null;
		// Returns null for a null or empty string. Any parse exception is printed and swallowed,
		// and null is returned too.
		if (!TextUtils.isEmpty(json)) {
			try {
				result = JSONObject.parseObject(json, ChannelList.class);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}
	
}
