/*
 * One entry of a push message list: the nested PushMsgObj payload plus id, notify text, timestamp
 * and type. PushMsgList.parserMsg fills every field, using "" for missing strings, 0 for a missing
 * timestamp and -1 for a missing type.
 */
package com.norrano.news.bean;

import java.io.Serializable;

public class PushMsg  implements Serializable{
	private PushMsgObj push_msg_obj;
	private String push_msg_id;
	private String push_msg_notify;
	/**
	 * An int, so it cannot hold values above Integer.MAX_VALUE.
	 */
	private int push_msg_timestamp;
	private int push_msg_type;
	
	public PushMsgObj getPush_msg_obj() {
		return push_msg_obj;
	}
	public void setPush_msg_obj(PushMsgObj push_msg_obj) {
		this.push_msg_obj = push_msg_obj;
	}
	public String getPush_msg_id() {
		return push_msg_id;
	}
	public void setPush_msg_id(String push_msg_id) {
		this.push_msg_id = push_msg_id;
	}
	public String getPush_msg_notify() {
		return push_msg_notify;
	}
	public void setPush_msg_notify(String push_msg_notify) {
		this.push_msg_notify = push_msg_notify;
	}
	public int getPush_msg_timestamp() {
		return push_msg_timestamp;
	}
	public void setPush_msg_timestamp(int push_msg_timestamp) {
		this.push_msg_timestamp = push_msg_timestamp;
	}
	public int getPush_msg_type() {
		return push_msg_type;
	}
	public void setPush_msg_type(int push_msg_type) {
		this.push_msg_type = push_msg_type;
	}

}
