/*
 * Wraps one SharedPreferences file behind a lazily created singleton; the file is named by
 * AppConstants.CONFIG_FILE_NAME and opened in private mode. Every read, write and remove method
 * first opens the file through the application context if the static preferences field is still
 * null, so callers need no setup call in any order. Writes of strings, booleans, ints and longs go
 * through an editor saved with apply, which returns at once and persists in the background. Reads
 * return the stored value, or the caller's default when the key is absent.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;

/**
 * SharedPreferences配置文件管理
 */
public class ConfigManager {
	
	/**
	 * Static, so once any method has opened the preferences, every caller reuses that same object.
	 */
	private static SharedPreferences preferences = null;
	
	private String prefsName = AppConstants.CONFIG_FILE_NAME;
	
	private static ConfigManager instance = null;
	
	private ConfigManager(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ConfigManager getInstance() {

		if (instance == null) {
			instance = new ConfigManager();
		}

		return instance;
	}
	
	public SharedPreferences getConfigSP() {
		
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		return preferences;

	}
	
	/**
	 * 写入对应配置信息
	 * @param key 
	 * @param value
	 */
	public void writeConfig(String key, String value) {
		// This lazy open is repeated in each accessor, so any of them can safely be the first one
		// called.
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.putString(key, value );
			// apply updates the in-memory values at once, so a readConfig right after sees the new
			// value even before it reaches disk.
			editor.apply();
		}

		
	}
	/**
	 * 写入对应配置信息
	 * @param key 
	 * @param value
	 */
	public void writeConfig(String key, boolean value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.putBoolean(key, value );
			editor.apply();
		}

		
	}
	
	/**
	 * 写入对应配置信息
	 * @param key 
	 * @param value
	 */
	public void writeConfig(String key, int value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.putInt(key, value );
			editor.apply();
		}

		
	}

	/**
	 * 读取对应配置信息
	 * @param key 
	 * @param value 默认值
	 */
	public String  readConfig(String key, String value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			// getString returns value itself when the key is missing, so the parameter serves as
			// both the default and the result.
			value = preferences.getString(key, value);
		}
		return value;
		
	}
	

	/**
	 * 读取对应配置信息
	 * @param key 
	 * @param value 默认值
	 */
	public boolean  readConfig(String key, boolean value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			value = preferences.getBoolean(key, value);
		}
		return value;
		
	}
	/**
	 * 读取对应配置信息
	 * @param key 
	 * @param value 默认值
	 */
	public int  readConfig(String key, int value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			value = preferences.getInt(key, value);
		}
		return value;
		
	}

	
	/**
	 * 读取对应配置信息
	 * @param key 
	 * @param value 默认值
	 */
	public long  readConfig(String key, long value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			// getLong throws ClassCastException when the key holds another type, for example an
			// int stored by writeConfig(String, int). The catch prints it, and the caller's
			// default is returned unchanged.
			try {
				value = preferences.getLong(key, value);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		return value;
		
	}
	
	
	/**
	 * 写入对应配置信息
	 * @param key 
	 * @param value
	 */
	public void writeConfig(String key, long value) {
		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.putLong(key, value );
			editor.apply();
		}

		
	}
	

	/**
	 * 删除对应的键值对
	 * @param key
	 */
	public void removeValue(String key) {

		if (preferences == null) {
			preferences = AppApplication.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}

		if (preferences != null) {
			Editor editor = preferences.edit();
			// Removing a key that does not exist changes nothing, and a later read returns the
			// caller's default.
			editor.remove(key);
			editor.apply();
		}

	}
	
}
