/*
 * Describes one ad source pick with type, keys, weight, priority and strategy id; copy duplicates
 * all six fields, and ordering compares priority alone, ascending.
 */
package com.baidu.ssp.mobile.model;

public class Ration implements java.lang.Comparable{
	public int type = 0;
	public double weight = 0.0;
	public String key = "";
	public String secondaryKey = "";
	public int priority = 0;
	public int strategyId = 0;

	public int comparePriority(Ration ration){
		return priority < ration.priority ? -1:(priority == ration.priority ? 0:1);
	}
	
	public Ration copy(){
		Ration ration = new  Ration();
		ration.type = type;
		ration.weight = weight;
		ration.key = key;
		ration.secondaryKey = secondaryKey;
		ration.priority = priority;
		ration.strategyId = strategyId;
		return ration;
	}

	@Override
	public int compareTo(Object another) {
		return comparePriority((Ration) another);
	}
}
