package com.norrano.news.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail shown on the mall detail screens (MallDetail.goodsShow).
 * money holds "gold+cash"; content is HTML, but plain text for cash goods, whose screen shows it
 * in a text view; count is how many were exchanged (or won), state the text shown before it.
 */
public class MallDetailShow implements Serializable {

	private String id;
	private String title;
	private String content;
	private String money;
	private String pay;
	private String price;
	private String integral;
	private String count;
	private String state;
	private String time;
	private String rule;
	private String notice;
	private List<String> image;
	private List<String> name_list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public List<String> getImage() {
		return image;
	}

	public void setImage(List<String> image) {
		this.image = image;
	}

	public List<String> getName_list() {
		return name_list;
	}

	public void setName_list(List<String> name_list) {
		this.name_list = name_list;
	}
}
