/*
 * Plain holder for a praise response, with no parsing or defaults of its own. Every field stays
 * null or 0 until its setter runs.
 */
package com.norrano.news.bean;

public class PraiseBean {
	
private String error;
private String succeed;
/**
 * Held as an int, while gold_count and every other field are strings.
 */
private int gold;
private String exchange_id;
private String msg;
private String gold_count;


public String getGold_count() {
	return gold_count;
}
public void setGold_count(String gold_count) {
	this.gold_count = gold_count;
}
public int getGold() {
	return gold;
}
public void setGold(int gold) {
	this.gold = gold;
}
public String getError() {
	return error;
}
public void setError(String error) {
	this.error = error;
}
public String getSucceed() {
	return succeed;
}
public void setSucceed(String succeed) {
	this.succeed = succeed;
}


public String getExchange_id() {
	return exchange_id;
}
public void setExchange_id(String exchange_id) {
	this.exchange_id = exchange_id;
}

public String getMsg() {
	return msg;
}
public void setMsg(String msg) {
	this.msg = msg;
}


}
