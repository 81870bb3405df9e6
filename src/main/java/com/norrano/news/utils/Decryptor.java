package com.norrano.news.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request/response encoding of the ApiRequest path: AES (CBC, PKCS5 padding) with the session
 * key that is stored in the "useInfo" preferences under prefKey, sent and received as Base64 text.
 * While no key is stored, nothing is encoded: requests go in plain form (ApiRequest.getNoAESParames)
 * and plain answers pass through decrypt unchanged.
 */
public class Decryptor {
	/** Preference ("useInfo") holding the session key; empty means requests are sent in plain form. */
	public static String prefKey = "aes_session_key";
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public String encrypt(String text) throws Exception {
		String key = PreferenceUtils.getSharePf(prefKey, "");
		if (TextUtils.isEmpty(key)) {
			return text;
		}
		byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF8));
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public String decrypt(String text) throws Exception {
		String key = PreferenceUtils.getSharePf(prefKey, "");
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(text) || isPlain(text)) {
			return text;
		}
		byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT));
		return new String(out, UTF8);
	}

	/** A JSON answer is already plain text. */
	private static boolean isPlain(String text) {
		String start = text.trim();
		return start.startsWith("{") || start.startsWith("[");
	}

	/** AES-128 with the key's MD5 as key and IV. */
	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(digest, "AES"), new IvParameterSpec(digest));
		return cipher;
	}
}
