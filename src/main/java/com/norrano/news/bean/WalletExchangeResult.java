package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet exchange history response.
 */
public class WalletExchangeResult {

	private String error;
	private String msg;
	private List<WalletExchangeItem> res;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<WalletExchangeItem> getRes() {
		if (res == null) {
			res = new ArrayList<WalletExchangeItem>();
		}
		return res;
	}

	public void setRes(List<WalletExchangeItem> res) {
		this.res = res;
	}
}
