package com.norrano.news.bean;

/**
 * A news or forum channel: from the channel list API (ChannelList.list) and the channel cache table.
 * channel_type "1" is a picture channel.
 */
public class ChannelItem {

	private int id;
	private String nav_name;
	private int orderId;
	private int selected;
	private String channel_type;

	public ChannelItem() {
	}

	public ChannelItem(int id, String nav_name, int orderId, int selected, String channel_type) {
		this.id = id;
		this.nav_name = nav_name;
		this.orderId = orderId;
		this.selected = selected;
		this.channel_type = channel_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNav_name() {
		return nav_name;
	}

	public void setNav_name(String nav_name) {
		this.nav_name = nav_name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public String getChannel_type() {
		return channel_type;
	}

	public void setChannel_type(String channel_type) {
		this.channel_type = channel_type;
	}
}
