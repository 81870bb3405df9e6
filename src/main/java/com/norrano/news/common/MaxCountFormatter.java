package com.norrano.news.common;

/** Shows a count, or "max+" once it passes max. */
public class MaxCountFormatter {

	public static String getMaxFormatStr(int count, int max) {
		if (count > max) {
			return max + "+";
		}
		return String.valueOf(count);
	}

	public static String getMaxFormatStr(String count, int max) {
		try {
			return getMaxFormatStr(Integer.parseInt(count.trim()), max);
		} catch (Exception e) {
			return count == null ? "0" : count;
		}
	}
}
