/*
 * News list result that is itself a JsonResult. parseJsonObject either copies an error envelope's
 * error and message into an empty list, or deserializes the data text and then copies them. The
 * getters default the publish date to "0" and the news list to an empty list, but the picture list
 * can be null.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.norrano.news.base.JsonResult;

import java.util.ArrayList;
import java.util.List;

public class NewsList extends JsonResult{

	private String picPubdate;
	private List<NewsEntity> new_list;
	private List<NewsEntity> pic_list;

	public String getPicPubdate() {
		// Stores "0" in place of null or "" on first read.
		if(TextUtils.isEmpty(picPubdate)){
			picPubdate = "0";
		}
		return picPubdate;
	}

	public void setPicPubdate(String picPubdate) {
		this.picPubdate = picPubdate;
	}

	public List<NewsEntity> getNewsList() {
		if(new_list == null){
			new_list = new ArrayList<NewsEntity>();
		}
		return new_list;
	}

	public void setNew_list(List<NewsEntity> new_list) {
		this.new_list = new_list;
	}

	public List<NewsEntity> getPicsList(){
		// Unlike getNewsList, returns null when no picture list was set or parsed.
		return pic_list;
	}

	public void setPic_list(List<NewsEntity> pic_list) {
		this.pic_list = pic_list;
	}

	/**
	 * Returns null for a null envelope or when parsing fails; the caught exception is only
	 * printed.
	 */
	public static NewsList parseJsonObject(JsonResult jResult) {
		if(null ==jResult ){
			return null ;
		}
		String jsonStr ;
		NewsList infoList = null ;

	if(!jResult.noError()){
		infoList = new NewsList();
		infoList.setError(jResult.getError());
		infoList.setMessage(jResult.getMessage());
	}else{
		jsonStr = jResult.getData();
		try{
			infoList  = JSONObject.parseObject(jsonStr, NewsList.class);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(null != infoList){
			infoList.setError(jResult.getError());
			infoList.setMessage(jResult.getMessage());
		}
	}

		return infoList ;
	}



}
