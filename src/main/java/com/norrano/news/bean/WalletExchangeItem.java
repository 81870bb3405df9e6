/*
 * Holds one wallet exchange record. Two accessors convert values: the type code becomes a status
 * label when read, and the timestamp is formatted when set.
 */
package com.norrano.news.bean;

import com.norrano.news.common.TimeUtils;

public class WalletExchangeItem {

	private String exchange_title;
	private String exchange_money;
	private String exchange_type;
	private String exchange_timestamp;

	public String getExchange_title() {
		return exchange_title;
	}

	public void setExchange_title(String exchange_title) {
		this.exchange_title = exchange_title;
	}

	public String getExchange_money() {
		return exchange_money;
	}

	public void setExchange_money(String exchange_money) {
		this.exchange_money = exchange_money;
	}

	/**
	 * "0" maps to "已兑换" (exchanged), and any other value, null included, maps to "未兑换" (not
	 * exchanged). The raw code cannot be read back.
	 */
	public String getExchange_type() {
		return "0".equals(exchange_type) ? "已兑换" : "未兑换";
	}

	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}

	public String getExchange_timestamp() {
		return exchange_timestamp;
	}

	/**
	 * The timestamp is formatted by TimeUtils.getStrTime_ymd at set time, so the getter returns
	 * that formatted date rather than the raw value.
	 */
	public void setExchange_timestamp(String exchange_timestamp) {
		this.exchange_timestamp = TimeUtils.getStrTime_ymd(exchange_timestamp);
	}

}
