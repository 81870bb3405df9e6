/*
 * Parses a push message response with org.json into a list of PushMsg, handing each entry's
 * payload to PushMsgObj.parserMsgObj. Returns null, not a partial list, when the response code is
 * not 0 or when any payload parses to null.
 */
package com.norrano.news.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMsgList  implements Serializable{
	
	private String error;
	private List<PushMsg> data;
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public List<PushMsg> getData() {
		return data;
	}
	public void setData(List<PushMsg> data) {
		this.data = data;
	}

	/**
	 * Throws when str is not JSON or lacks a "data" array, because getJSONArray runs before the
	 * error check. A missing "error" key is read as 1, which yields null.
	 */
	public static PushMsgList parserMsg(String str) throws Exception{
		PushMsgList pushMsgList = new PushMsgList();
		List<PushMsg> list = new ArrayList<PushMsg>();
		JSONObject root = new JSONObject(str);
		int error = root.optInt("error",1);
		JSONArray data = root.getJSONArray("data");
		if(error==0&&root!=null){
			for(int i=0;i<data.length();i++){
				PushMsg ob = new PushMsg();
				JSONObject item = data.getJSONObject(i);
				// The payload is read as a string and parsed again as JSON inside parserMsgObj. An
				// absent key passes "", which the JSONObject constructor rejects with an exception
				// that leaves this method.
				PushMsgObj obj = PushMsgObj.parserMsgObj(item.optString("push_msg_obj",""));
				if(obj==null){
					return null;
				}
				ob.setPush_msg_obj(obj);
				ob.setPush_msg_id(item.optString("push_msg_id",""));
				ob.setPush_msg_notify(item.optString("push_msg_notify",""));
				ob.setPush_msg_timestamp(item.optInt("push_msg_timestamp",0));
				ob.setPush_msg_type(item.optInt("push_msg_type",-1));
				list.add(ob);
			}
			// Only data is filled, so getError on the returned object is null.
			pushMsgList.setData(list);
			return pushMsgList;			
		}
		return null;
	}
}
