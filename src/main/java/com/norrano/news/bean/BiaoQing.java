/*
 * Pairs display names with image resource ids. The two-list constructor fills list with one child
 * BiaoQing per index. The no-argument constructor leaves every field null.
 */
package com.norrano.news.bean;

import java.util.ArrayList;
import java.util.List;

public class BiaoQing {
	private String name;
	private Integer imgId;
	private List<BiaoQing> list;
	public BiaoQing() {
		super();
	}
	public BiaoQing(List<String> names, List<Integer> imgIds) {
		// If either list is null, list stays null instead of empty.
		if(null != names && null != imgIds){
			list = new ArrayList<BiaoQing>();
			int n;
			// Pairs only up to the shorter list: 5 names and 3 ids give 3 entries, and the extra
			// names are dropped.
			if(names.size() > imgIds.size()){
				n = imgIds.size();
			}else{
				n = names.size();
			}
			for(int i =0; i < n; i++){
				BiaoQing biaoQing = new BiaoQing();
				biaoQing.setName(names.get(i));
				biaoQing.setImgId(imgIds.get(i));
				list.add(biaoQing);
			}
		}
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getImgId() {
		return imgId;
	}
	public void setImgId(Integer imgId) {
		this.imgId = imgId;
	}
	public List<BiaoQing> getList() {
		return list;
	}
	public void setList(List<BiaoQing> list) {
		this.list = list;
	}
}
