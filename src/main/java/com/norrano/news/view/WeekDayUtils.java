/*
 * Maps Calendar day-of-week constants to one-character weekday names, and converts a zero-based
 * position in a week to a Calendar constant, with the week starting on Sunday or Monday.
 */
package com.norrano.news.view;

import java.util.Calendar;

public class WeekDayUtils {

	private static final String[] weekDayNames = buildWeekDayNames();

	private static String[] buildWeekDayNames() {
		// Indexed directly by Calendar constants 1 to 7, so slots 0, 8 and 9 stay null.
		String[] weekDayNames = new String[10];
		weekDayNames[Calendar.SUNDAY] = "日";
		weekDayNames[Calendar.MONDAY] = "一";
		weekDayNames[Calendar.TUESDAY] = "二";
		weekDayNames[Calendar.WEDNESDAY] = "三";
		weekDayNames[Calendar.THURSDAY] = "四";
		weekDayNames[Calendar.FRIDAY] = "五";
		weekDayNames[Calendar.SATURDAY] = "六";
		return weekDayNames;
	}

	public static String getWeekDayName(int position) {
		// Positions 0, 8 and 9 return null, and values outside 0 to 9 throw.
		return weekDayNames[position];
	}

	public static int getWeekDay(int currentPosition, int type) {
		int position = -1;
		// 星期一为本周开始
		if (type == 2) {
			// With a Monday start, position 0 gives 2 (Monday), and position 6 gives 8, which
			// wraps to 1 (Sunday).
			position = currentPosition + 1 + 1;
			if (position > 7) {
				position = 1;
			}
		}
		// 星期日为本周开始
		if (type == 1) {
			// With a Sunday start, position 0 gives 1 (Sunday).
			position = currentPosition + 1;
		}
		// Any type other than 1 or 2 returns -1.
		return position;
	}

}
