/*
 * Static helpers for string checks, number parsing, HTML text, count display, reply markup and DES
 * encryption with Base64. No method keeps state apart from the shared precompiled email pattern.
 * The parsing helpers swallow errors and return a fallback value, while decrypt lets its
 * exceptions reach the caller.
 */
package com.norrano.news.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class LogUtils {
	private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	public static void log(String msg) {
	}

	public static void log(String msgtag, String msg) {
	}

	/**
	 * Returns true for null, for empty text, or for text made only of spaces, tabs, carriage
	 * returns and line feeds. A space followed by a tab gives true; a space followed by a letter
	 * gives false.
	 */
	public static boolean isEmpty(final String str) {
		if (str == null || "".equals(str)) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			final char ch = str.charAt(i);
			if (ch != ' ' && ch != 0x0009 && ch != 0x000D && ch != 0x000A) {
				return false;
			}
		}
		return true;
	}
	/**
	 * The whole string must match the pattern. Null or blank input returns false without running
	 * the pattern.
	 */
	public static boolean isEmail(final String str) {
		if (str == null || str.trim().length() == 0) {
			return false;
		}
		final Matcher m = LogUtils.EMAIL_PATTERN.matcher(str);
		return m.matches();
	}

	/**
	 * Removes every plus sign before parsing, so "+12" gives 12. Null or non-numeric input prints
	 * a stack trace and returns defaultValue.
	 */
	public static int toInt(String strValue, int defaultValue) {
		try {
			return Integer.parseInt(strValue.replace("+", ""));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * Null gives 0; otherwise the object's text is parsed with 0 as the fallback.
	 */
	public static int toInt(Object obj) {
		
		if (obj == null || obj ==""  )
			return 0;
		return toInt(obj.toString(), 0);
	}

	public static long toLong(String strValue) {
		try {
			return Long.parseLong(strValue);
		} catch (Exception ex) {
		}
		return 0;
	}

	/**
	 * Returns true only for "true" in any letter case; null and any other text give false.
	 */
	public static boolean toBool(String strValue) {
		try {
			return Boolean.parseBoolean(strValue);
		} catch (Exception ex) {
		}
		return false;
	}
	
	/**
	 * Parses twice, so an entity such as &lt;b&gt; first becomes a tag and is then rendered. Blank
	 * input yields a fixed placeholder text.
	 */
	public static Spanned fromHtml(String strValue){
		if(!isEmpty(strValue)){

			return Html.fromHtml(Html.fromHtml(strValue).toString()); //处理转义字符
			
		}
		return Html.fromHtml("没有描述") ;
	}

	 //比较 
    public static boolean isEquals(String param1,String param2)
    {
        // Throws NullPointerException when param1 is null.
        return param1.equals(param2) ;
    }
	 

	/**
	 * Maps the empty string to null and returns every other value unchanged.
	 */
	public static String getString(String strValue){
		if(strValue != null && strValue.equals("")){
			strValue = null ;
		}
		return strValue;
	}
	
	public static boolean isPhone(String phoneNum) {  
    if(TextUtils.isEmpty(phoneNum))  
        return false;  
    // Matches exactly 11 digits, starting with 1 and followed by 3, 5 or 8.
    return phoneNum.matches("[1][358]\\d{9}");  
	} 
	
	public static String changeNum(String count){
		// Judges by length only, so "12345" becomes "9999+" while "9999" is kept.
		if(count.length() > 4){
			return "9999+";
		}
		return count;
	}
	
	/**
	 * @param count
	 * @return
	 * ：处理大数据
	 */
	public static String changeNum(int count){
		if(count >= 10000){
			return "9999+";
		}
		return count+"";
	}
	
	/**
	 * @param str,password
	 * @return
	 * ：DES加密
	 */
	public static String desCrypto(byte[] str,String password){ 
		// DESKeySpec uses the first 8 bytes of the password and throws for a shorter one. Any
		// failure is printed and null is returned.
		String sResult = null;
		try {
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(password.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks); 
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key, sr);
			sResult = Base64.encodeToString(cipher.doFinal(str), Base64.DEFAULT);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return sResult;
	}
	

	/**
	 * @param data Base64编码的密文
	 * @param password
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(byte[] data,String password) throws Exception {
		// Reverses desCrypto by Base64-decoding the data and then DES-decrypting it with the same
		// password. The result is read in the platform default charset.
		byte[] cipherData = Base64.decode(data, Base64.DEFAULT);
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(password.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(dks); // String--->Key
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, key, sr);
		byte data_1[] = cipher.doFinal(cipherData);
		return new String(data_1);
	}
	
	/**
	 * @param name,content
	 * @return
	 * 添加字符串后面部分:张三回复我：加点
	 */
	public static String getRecomment(String name,String content){
		// Builds markup for Html.fromHtml with the name shown in blue; name and content are
		// inserted as given.
		String recomment = "<font color=\"#007dce\">" + name + "</font>回复<font color=\"#007dce\">我</font>:" + content ;
		return  recomment ;
	}
	
	/**
	 * @param name,content
	 * @return
	 * 添加字符串后面部分:我回复张三：加点
	 */
	public static String getMeRecomment(String name,String content){
		String recomment = "<font color=\"#007dce\">我</font>回复<font color=\"#007dce\">" + name + "</font>:" + content ;
		return  recomment ;
	}
	
	/**
	 * @param content
	 * @return
	 * 添加字符串后面部分:评论我：加点
	 */
	public static String getComment(String content){
		String comment = "评论<font color=\"#007dce\">我</font>:" + content ;
		return  comment ;
	}
	
	/**
	 *  strips the last 18 characters of the url
	 * @param url
	 * @return
	 */
		public static String macthUrl(String url){
			if(!TextUtils.isEmpty(url)){
				int length = url.length() ;
				// Removes the last 18 characters only from text longer than 18, so a 20-character
				// url keeps its first 2. Null, empty or shorter input comes back unchanged.
				if(length > 18){
					return  url.substring(0,length - 18) ;
				}else{
					return  url;
				}
			}
			return url;
		}
}
