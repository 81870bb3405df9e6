package com.norrano.news.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of times: unix seconds (as strings, the way the server sends them) into dates, the
 * current time, a playback position, and how long ago something was published.
 */
public class TimeUtils {

	/** Unix seconds formatted with the pattern, or null when the text is not a number. */
	private static String format(String unixSeconds, String pattern) {
		try {
			long seconds = Long.parseLong(unixSeconds.trim());
			return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
		} catch (Exception e) {
			return null;
		}
	}

	/** e.g. 2017-06-12 */
	public static String getStrTime_ymd(String unixSeconds) {
		return format(unixSeconds, "yyyy-MM-dd");
	}

	/** e.g. 06-12 14:05 */
	public static String getStrTime_mdhm(String unixSeconds) {
		return format(unixSeconds, "MM-dd HH:mm");
	}

	/** e.g. 2017-06-12 14:05 */
	public static String getStrTime_ymdhm(String unixSeconds) {
		return format(unixSeconds, "yyyy-MM-dd HH:mm");
	}

	/** Two-digit day of month, e.g. 05; null when the text is not a number. */
	public static String getStrTime_dd(String unixSeconds) {
		return format(unixSeconds, "dd");
	}

	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/** A playback position in milliseconds as mm:ss. */
	public static String getMinuteAndSS(int millis) {
		int seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/** How long ago the unix-seconds time was: 刚刚, N分钟前, N小时前, N天前, or the date. */
	public static String getSection(String unixSeconds) {
		long seconds;
		try {
			seconds = Long.parseLong(unixSeconds.trim());
		} catch (Exception e) {
			return unixSeconds;
		}
		long ago = System.currentTimeMillis() / 1000 - seconds;
		if (ago < 60) {
			return "刚刚";
		} else if (ago < 3600) {
			return ago / 60 + "分钟前";
		} else if (ago < 86400) {
			return ago / 3600 + "小时前";
		} else if (ago < 86400 * 7) {
			return ago / 86400 + "天前";
		}
		return getStrTime_ymd(unixSeconds);
	}
}
