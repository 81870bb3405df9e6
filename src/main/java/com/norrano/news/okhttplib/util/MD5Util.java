package com.norrano.news.okhttplib.util;

import java.security.MessageDigest;

/** MD5 digests as hex text; the downloader names its partial files with them. */
public class MD5Util {

	public static String MD5StringTo32Bit(String text, boolean upperCase) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
		}
		return sb.toString();
	}
}
