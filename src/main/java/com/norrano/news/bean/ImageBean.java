/*
 * Wraps a list of ImgList entries. getNew_list creates and keeps an empty list when none was set.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

public class ImageBean {
	private List<ImgList> new_list;
	
	public List<ImgList> getNew_list() {
		if(new_list==null){
			new_list=new ArrayList<>();
		}
		return new_list;
	}

	public void setNew_list(List<ImgList> new_list) {
		this.new_list = new_list;
	}
	
}
